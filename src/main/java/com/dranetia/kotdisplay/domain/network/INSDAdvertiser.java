package com.dranetia.kotdisplay.domain.network;

import android.net.nsd.NsdManager;

public interface INSDAdvertiser {
    /**
     * registrationListener receives the registration and unregistration outcome callbacks.
     */
    void advertiseService(String serviceName, String serviceType, String servicePort, String terminalName, NsdManager.RegistrationListener registrationListener);
    void stopServiceAdvertisement();
}
