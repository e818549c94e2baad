package com.dranetia.kotdisplay.domain.models;

/**
 * The terminal that a pairing decision is sent for.
 */
public class ClientInfo {
    private final String clientID;
    private final String ip;
    private final String deviceName;

    public ClientInfo(String clientID, String ip, String deviceName) {
        this.clientID = clientID;
        this.ip = ip;
        this.deviceName = deviceName;
    }
}
