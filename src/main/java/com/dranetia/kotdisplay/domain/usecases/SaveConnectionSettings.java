/*
 * Saves the connected client id, dark mode status and terminal id through the repository as one
 * Completable.
 */
package com.dranetia.kotdisplay.domain.usecases;

import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;

import io.reactivex.rxjava3.core.Completable;

public class SaveConnectionSettings {
    private ISharedPrefRepository sharedPrefRepository;

    public SaveConnectionSettings(ISharedPrefRepository sharedPrefRepository) {
        this.sharedPrefRepository = sharedPrefRepository;
    }

    public Completable invoke(String connectedClientId, int darkMode, String terminalId){
        // mergeArray subscribes to all three saves together, completing once all have completed
        // and failing on the first error, so the writes have no fixed order.
        return Completable.mergeArray(
                sharedPrefRepository.saveConnectedClientID(connectedClientId),
                sharedPrefRepository.saveDarkModeStatus(darkMode),
                sharedPrefRepository.saveTerminalID(terminalId)
        );
    }
}
