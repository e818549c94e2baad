/*
 * Contract for starting and stopping the advertisement of this device as a discoverable network
 * service.
 */
package com.dranetia.kotdisplay.domain.network;

import android.net.nsd.NsdManager;

public interface INSDAdvertiser {
    void advertiseService(String serviceName, String localIpAddress, String serverId, String connectedClientId, NsdManager.RegistrationListener registrationListener);
    void stopServiceAdvertisement();
}
