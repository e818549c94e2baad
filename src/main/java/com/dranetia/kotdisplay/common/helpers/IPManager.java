package com.dranetia.kotdisplay.common.helpers;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import io.reactivex.rxjava3.core.Single;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class IPManager {
    private static final String TAG = "IPManager";
    /**
     * Held weakly so this helper does not keep the context alive; once it is collected, the Single
     * fails instead of emitting.
     */
    private final WeakReference<Context> contextRef;

    public IPManager(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Retrieves the device's local network IP address using WifiManager.
     *
     * @return A Single that emits the local IP address as a String.
     */
    public Single<String> getDeviceLocalIPAddress() {
        // The callable runs on each subscription, on whatever scheduler the subscriber picks, so
        // every subscriber gets a fresh reading.
        return Single.fromCallable(() -> {
            Context context = contextRef.get();
            if (context != null) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    int ip = wifiManager.getConnectionInfo().getIpAddress();

                    // Extract each segment of the IP address
                    int ip1 = ip & 0xff;
                    int ip2 = (ip >> 8) & 0xff;
                    int ip3 = (ip >> 16) & 0xff;
                    int ip4 = (ip >> 24) & 0xff;

                    // Format the IP address as a string
                    return String.format(Locale.ROOT, "%d.%d.%d.%d", ip1, ip2, ip3, ip4);

                }
            }
            // Reached only when the context is gone or no WifiManager is available; subscribers
            // receive this as an error.
            throw new IllegalStateException("Failed to retrieve IP address");
        }).doOnError(throwable -> Log.e(TAG, "Failed to retrieve IP address", throwable));
    }
}
