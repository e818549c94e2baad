/*
 * Decides whether a multicast message of the form serverId.command should be acted on, yielding
 * true or false.
 */
package com.dranetia.kotdisplay.domain.usecases;

import io.reactivex.rxjava3.core.Single;

public class ProcessMulticastCommand {
    private final GetServerId getServerId;

    public ProcessMulticastCommand(GetServerId getServerId) {
        this.getServerId = getServerId;
    }

    public Single<Boolean> invoke(String multicastMessage) {
        // A null message or one without a dot yields false without reading the stored id.
        if (multicastMessage == null || !multicastMessage.contains(".")) {
            return Single.just(false);
        }

        // With limit -1, "abc.TURN_ON_NSD.x" splits into three parts, so the id is the text before
        // the first dot and the command is the next part.
        String serverId = multicastMessage.split("\\.", -1)[0];
        String command = multicastMessage.split("\\.", -1)[1];

        return getServerId.invoke().flatMap(savedServerId -> {
            // TURN_ON_ALL_KOT_DISPLAYS is accepted from any sender; TURN_ON_NSD only when the
            // sender's id equals this device's stored server id.
            if (!command.equals("TURN_ON_ALL_KOT_DISPLAYS") && !(serverId.equals(savedServerId) && command.equals("TURN_ON_NSD"))) {
                return Single.just(false);
            }
            return Single.just(true);
        });
    }
}
