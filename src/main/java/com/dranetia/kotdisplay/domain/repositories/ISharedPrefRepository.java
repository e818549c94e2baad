/*
 * Reactive contract for reading and saving stored settings: dark mode, connected client id,
 * terminal id and server id, each read as a Single and saved as a Completable.
 */
package com.dranetia.kotdisplay.domain.repositories;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ISharedPrefRepository {
    Single<Integer> getDarkModeStatus();
    Completable saveDarkModeStatus(int darkModeStatus);
    Single<String> getConnectedClientID();
    Completable saveConnectedClientID(String connectedClientId);
    Single<String> getTerminalID();
    Completable saveTerminalID(String terminalId);
    Single<String> getServerId();
    Completable saveServerId(String serverId);
}
