/*
 * Watches the device's default network through ConnectivityManager and relays each change to
 * registered NetworkStateListeners as a true or false flag. The constructor registers the platform
 * callback at once, so events flow before any listener exists and a listener sees only changes
 * after it registers. isConnected answers synchronously from the active network's capabilities,
 * while checkWifiConnection defers a similar query into a Single. Listeners live in one concurrent
 * set that the callback iterates.
 */
package com.dranetia.kotdisplay.common.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

import com.dranetia.kotdisplay.common.interfaces.NetworkStateListener;

import io.reactivex.rxjava3.core.Single;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NetworkManager {
    private static final String TAG = "NetworkManager";

    private final WeakReference<Context> contextRef;
    private final ConnectivityManager connectivityManager;
    /**
     * A concurrent key set lets listeners be added or removed while notifyNetworkStateChange
     * iterates, without a ConcurrentModificationException; adding the same listener twice keeps
     * one entry.
     */
    private final Set<NetworkStateListener> listeners = ConcurrentHashMap.newKeySet();

    public NetworkManager(Context context) {
        this.contextRef = new WeakReference<>(context);

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Must follow the assignment above, since the registration reads connectivityManager.
        registerDefaultNetworkCallback();
    }

    public boolean isConnected() {
        // False when the active network has no capabilities or lacks the internet capability.
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public void registerNetworkListener(NetworkStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterNetworkListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    private void registerDefaultNetworkCallback() {
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyNetworkStateChange(true);
            }

            @Override
            public void onLost(Network network) {
                notifyNetworkStateChange(false);
            }

            // Can fire many times for one network, so listeners may receive the same flag
            // repeatedly and must treat repeats as harmless.
            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                // capability could change, internet access is lost or gained
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    Log.i(TAG, "Network capabilities changed, and it still has internet access");
                    notifyNetworkStateChange(true);
                } else {
                    Log.w(TAG, "Network capabilities changed, and it no longer has internet access");
                    notifyNetworkStateChange(false);
                }
            }
        });
    }

    /**
     * Listeners run in no fixed order; an exception from one propagates out and skips the rest.
     */
    private void notifyNetworkStateChange(boolean isAvailable) {
        for (NetworkStateListener listener : listeners) {
            listener.onNetworkStateChanged(isAvailable);
        }
    }

    /**
     * Checks whether the active network uses Wi-Fi transport.
     *
     * @return A Single that emits true if Wifi connected, otherwise false.
     */
    public Single<Boolean> checkWifiConnection() {
        // fromCallable defers the query to subscription, so each subscriber gets the Wi-Fi state
        // as of subscribing, not creation.
        return Single.fromCallable(() -> {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        });
    }
}
