/*
 * Reads the connected client id, dark mode status and terminal id from the repository and combines
 * them into one Triple, in that order.
 */
package com.dranetia.kotdisplay.domain.usecases;

import android.util.Pair;

import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;

import io.reactivex.rxjava3.core.Single;

import kotlin.Triple;

public class GetConnectionSettings {
    private ISharedPrefRepository sharedPrefRepository;

    public GetConnectionSettings(ISharedPrefRepository sharedPrefRepository) {
        this.sharedPrefRepository = sharedPrefRepository;
    }

    public Single<Triple<String, Integer, String>> invoke() {
        // Each zip waits for both sources to succeed, and if any read fails the combined Single
        // fails; the Pair is only an intermediate step because zipWith joins two values at a time.
        return sharedPrefRepository
                .getConnectedClientID()
                .zipWith(
                        sharedPrefRepository.getDarkModeStatus(),
                        (clientId, darkMode) -> new Pair<>(clientId, darkMode)
                )
                .zipWith(
                        sharedPrefRepository.getTerminalID(),
                        (pair, terminalId) -> new Triple<>(pair.first, pair.second, terminalId)
                );
    }
}
