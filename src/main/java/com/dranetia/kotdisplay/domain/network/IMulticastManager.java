/*
 * Contract for sending multicast text and for listening for incoming commands, which are handed to
 * a listener callback.
 */
package com.dranetia.kotdisplay.domain.network;

import io.reactivex.rxjava3.core.Completable;

public interface IMulticastManager {
    Completable sendMessage(String message);
    Completable startListening(MulticastReceiverListener multicastReceiverListener);
    void stopListening();

    interface MulticastReceiverListener {
        void onCommandReceived(String command);
    }
}
