/*
 * Callbacks for server start, stop, text errors and each accepted client Socket.
 */
package com.dranetia.kotdisplay.common.interfaces;

import java.net.Socket;

public interface ServerCallbacks {
    void onServerStarted();

    void onServerStopped();

    void onServerError(String message);

    void onClientConnected(Socket clientSocket);
}
