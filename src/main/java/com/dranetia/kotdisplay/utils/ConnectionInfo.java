/*
 * Reads the device's Wi-Fi IPv4 address and network name once, when the object is built, and keeps
 * placeholder values when Wi-Fi is off. The getters return whatever the last call to
 * fetchWifiDetails or a setter left. Calling fetchWifiDetails again refreshes both fields.
 */
package com.dranetia.kotdisplay.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.dranetia.kotdisplay.R;

import java.util.Locale;

public class ConnectionInfo {
    private static final String TAG = "ConnectionInfo";
    private String networkIp;
    private String networkSsid;
    private final Context context;

    public ConnectionInfo(Context context) {
        this.context = context;
        // These defaults stay in place whenever the manager is missing or Wi-Fi is disabled, so
        // the getters still have something to show.
        networkIp = "0.0.0.0";
        networkSsid = context.getString(R.string.not_connect_to_wifi);
        fetchWifiDetails();
    }

    public String getNetworkIp() {
        return networkIp;
    }

    public void setNetworkIp(String networkIp) {
        this.networkIp = networkIp;
    }

    public String getNetworkSsid() {
        return networkSsid;
    }

    public void setNetworkSsid(String networkSsid) {
        this.networkSsid = networkSsid;
    }

    public void fetchWifiDetails() {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // The int holds the first octet in its lowest byte. The shifts below read it from
                // low to high, so 0x0100A8C0 prints as 192.168.0.1.
                int ip = wifiInfo.getIpAddress();

                //format ip address
                String formattedIpAddress = String.format(
                        Locale.US, "%d.%d.%d.%d",
                        (ip & 0xFF), (ip >> 8 & 0xFF), (ip >> 16 & 0xFF),
                        (ip >> 24 & 0xFF)
                );
                setNetworkIp(formattedIpAddress);

                //get ssid
                String ssid = wifiInfo.getSSID();
                // The platform may return the SSID wrapped in double quotes. Those are stripped,
                // so a quoted Kitchen becomes Kitchen, and an unquoted name is stored as returned.
                if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);} setNetworkSsid(ssid);
            }
            Log.d(TAG, "Wi-Fi Details: " + getNetworkIp() + " " + getNetworkSsid());
        }
        catch (Exception e) {
            Log.e(TAG, "Error fetching Wi-Fi details: " + e.getMessage());
            // Any failure is rethrown unchecked after logging, so a failure during the constructor
            // stops the object from being created.
            throw new RuntimeException(e);
        }
    }
}
