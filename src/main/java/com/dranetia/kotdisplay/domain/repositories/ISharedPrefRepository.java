package com.dranetia.kotdisplay.domain.repositories;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * Reads return Single and writes return Completable, so use cases can chain and zip them.
 */
public interface ISharedPrefRepository {
    Single<Integer> getDarkModeStatus();
    Completable saveDarkModeStatus(int isdark);
    Single<String> getConnectedClientID();
    Completable saveConnectedClientID(String cliendId);
    Single<String> getTerminalID();
    Completable saveTerminalID(String terminalId);
    Single<String> getServerId();
    Completable saveServerId(String serverId);
}
