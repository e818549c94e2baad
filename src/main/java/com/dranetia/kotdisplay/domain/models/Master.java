package com.dranetia.kotdisplay.domain.models;

/**
 * The POS terminal an order came from: its device id as the key and its name in masterIp.
 */
public class Master {
    private String masterKey;
    private String masterIp;

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

    public void setMasterIp(String masterIp) {
        this.masterIp = masterIp;
    }
}
