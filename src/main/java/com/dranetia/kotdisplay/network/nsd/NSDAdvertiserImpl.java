/*
 * Advertises this device as a discoverable network service through ServiceDiscovery and reports
 * outcomes to a caller-supplied NsdManager.RegistrationListener. advertiseService stores the name,
 * server id and listener, then registers afresh, and stopServiceAdvertisement clears the advertise
 * flag and unregisters. A default-network callback registered in the constructor debounces network
 * changes on the main looper and then re-registers with the stored values while advertising is
 * still wanted. The internal start, stop and restart methods are synchronized on this object, so
 * their register and unregister steps never interleave across threads.
 */
package com.dranetia.kotdisplay.network.nsd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dranetia.kotdisplay.domain.network.INSDAdvertiser;
import com.dranetia.kotdisplay.network.receiver.ServiceDiscovery;

public class NSDAdvertiserImpl implements INSDAdvertiser {
    private static final String TAG = "NSDAdvertiserImpl";
    /**
     * Each network event cancels the pending restart, so events less than 1.2 seconds apart
     * collapse into one restart.
     */
    private static final long NSD_RESTART_DEBOUNCE_MS = 1200L;

    private final Context appContext;
    private final ServiceDiscovery serviceDiscovery;
    private final ConnectivityManager connectivityManager;
    /**
     * Bound to the main looper, so restarts run on the main thread whatever thread delivered the
     * network event.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NsdServiceInfo registeredServiceInfo;
    private NsdManager.RegistrationListener registrationListener;
    /**
     * Volatile because caller threads write it while network callbacks and the main-thread restart
     * read it.
     */
    private volatile boolean shouldAdvertise;
    /**
     * Kept so that a network-driven restart can re-register without the caller's arguments.
     */
    private String lastDeviceName = "";
    private String lastServerId = "";

    private final Runnable restartTask = this::restartAdvertisementIfNeeded;

    /**
     * Availability, loss and capability changes all schedule the same debounced restart.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            scheduleRestartAfterNetworkChange();
        }

        @Override
        public void onLost(Network network) {
            scheduleRestartAfterNetworkChange();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            scheduleRestartAfterNetworkChange();
        }
    };

    public NSDAdvertiserImpl(Context context) {
        this.appContext = context.getApplicationContext();
        this.serviceDiscovery = new ServiceDiscovery(appContext);
        this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        registerNetworkCallback();
    }

    @Override
    public void advertiseService(String serviceName, String localIpAddress, String serverId, String connectedClientId, NsdManager.RegistrationListener registrationListener) {
        this.registrationListener = registrationListener;
        this.shouldAdvertise = true;
        // A null or blank name becomes "KOT Display" and a blank server id becomes empty; other
        // values are trimmed.
        this.lastDeviceName = safeText(serviceName, "KOT Display");
        this.lastServerId = safeText(serverId, "");
        startAdvertisementInternal();
    }

    @Override
    public void stopServiceAdvertisement() {
        shouldAdvertise = false;
        // Removing the queued restart stops a pending network event from re-registering after this
        // stop.
        mainHandler.removeCallbacks(restartTask);
        stopAdvertisementInternal();
    }

    private synchronized void startAdvertisementInternal() {
        // Any earlier registration is removed first, so each start begins unregistered.
        stopAdvertisementInternal();

        String resolvedServiceName = buildServiceName(lastServerId);

        // This NsdServiceInfo is only passed to the listener callbacks; the registration itself
        // goes through ServiceDiscovery.
        registeredServiceInfo = new NsdServiceInfo();
        registeredServiceInfo.setServiceName(resolvedServiceName);
        // Type and port are fixed here, not taken from the caller.
        registeredServiceInfo.setServiceType(ServiceDiscovery.SERVICE_TYPE);
        registeredServiceInfo.setPort(9090);

        try {
            serviceDiscovery.registerService(
                    9090,
                    resolvedServiceName,
                    safeText(lastServerId, ""),
                    safeText(lastDeviceName, "KOT Display")
            );

            Log.d(TAG, "Network discovery service started");
            Log.d(TAG, "Service name: " + resolvedServiceName);
            Log.d(TAG, "Service type: " + ServiceDiscovery.SERVICE_TYPE);
            Log.d(TAG, "Service port: 9090");

            // The listener is told of success here, as soon as registerService returns without
            // throwing.
            if (registrationListener != null) {
                registrationListener.onServiceRegistered(registeredServiceInfo);
            }
        } catch (Exception e) {
            Log.e(TAG, "Service registration failed", e);
            if (registrationListener != null) {
                // The error code passed is always 0, whatever the exception was.
                registrationListener.onRegistrationFailed(registeredServiceInfo, 0);
            }
        }
    }

    private synchronized void stopAdvertisementInternal() {
        try {
            serviceDiscovery.unregisterService();
            // The unregistered callback fires only if a start built service info, so a stop with
            // nothing started does not notify the listener.
            if (registeredServiceInfo != null && registrationListener != null) {
                registrationListener.onServiceUnregistered(registeredServiceInfo);
            }
            Log.d(TAG, "Network discovery service stopped");
        } catch (Exception e) {
            Log.e(TAG, "Service unregistration failed", e);
            if (registeredServiceInfo != null && registrationListener != null) {
                registrationListener.onUnregistrationFailed(registeredServiceInfo, 0);
            }
        } finally {
            // Cleared even on failure, so a later stop does not report the same service again.
            registeredServiceInfo = null;
        }
    }

    private void registerNetworkCallback() {
        // With no ConnectivityManager, network changes never trigger restarts.
        if (connectivityManager == null) {
            return;
        }
        try {
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } catch (Exception e) {
            // A failed callback registration is only logged; advertising still works but does not
            // restart on network changes.
            Log.w(TAG, "Unable to register network callback", e);
        }
    }

    private void scheduleRestartAfterNetworkChange() {
        // Network events are ignored while advertising is not wanted.
        if (!shouldAdvertise) {
            return;
        }
        mainHandler.removeCallbacks(restartTask);
        mainHandler.postDelayed(restartTask, NSD_RESTART_DEBOUNCE_MS);
    }

    private synchronized void restartAdvertisementIfNeeded() {
        // Checked again because a stop may come between posting the restart and running it.
        if (!shouldAdvertise) {
            return;
        }
        startAdvertisementInternal();
    }

    private String buildServiceName(String serverId) {
        String safeServerId = safeText(serverId, "");
        // For "abcdef1234" the short id is "1234" and the prefix "abcdef12", giving "KOT Display -
        // 1234-abcdef12"; an empty id gives "KOT Display - 0000", and "ab" gives "KOT Display -
        // ab-ab".
        String shortId = safeServerId.isEmpty() ? "0000" : safeServerId.substring(Math.max(0, safeServerId.length() - 4));
        if (safeServerId.isEmpty()) {
            return "KOT Display - " + shortId;
        }
        return "KOT Display - " + shortId + "-" + safeServerId.substring(0, Math.min(8, safeServerId.length()));
    }

    private String safeText(String value, String fallback) {
        // Whitespace-only counts as empty; other values come back trimmed, so " x " becomes "x".
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        return value.trim();
    }
}
