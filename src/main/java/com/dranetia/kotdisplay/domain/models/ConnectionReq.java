/*
 * Holds a POS terminal's pairing request: the client id, IP address, device name, dark-mode flag
 * and terminal id. The constructor sets them once, and getters read them.
 */
package com.dranetia.kotdisplay.domain.models;

import java.io.Serializable;

/**
 * A POS terminal's pairing request. Serializable because it travels in a fragment's arguments.
 */
public class ConnectionReq implements Serializable {
    private final String clientID;
    private final String clientIpAddress;
    private final String clientDeviceName;
    private final boolean isDarkMode;
    private final String terminalID;

    /**
     * Arguments are stored without checks, so any getter may return null.
     */
    public ConnectionReq(String clientID, String clientIpAddress, String clientDeviceName, boolean isDarkMode, String terminalID) {
        this.clientID = clientID;
        this.clientIpAddress = clientIpAddress;
        this.clientDeviceName = clientDeviceName;
        this.isDarkMode = isDarkMode;
        this.terminalID = terminalID;
    }

    public String getClientID() {
        return clientID;
    }

    public String getClientIpAddress() {
        return clientIpAddress;
    }

    public String getClientDeviceName() {
        return clientDeviceName;
    }

    public boolean isDarkMode() {
        return isDarkMode;
    }

    public String getTerminalID() {
        return terminalID;
    }
}
