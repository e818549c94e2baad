/*
 * Callback receiving a boxed connectivity flag whenever the connection state changes.
 */
package com.dranetia.kotdisplay.common.interfaces;

public interface NetworkStateListener {
    void onNetworkStateChanged(Boolean isConnected);
}
