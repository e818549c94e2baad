/*
 * Finds this device's IPv4 address on the local network and keeps a persistent server id. The IP
 * lookup asks WifiManager first and falls back to scanning the network interfaces. The id is read
 * from shared preferences and is created and saved only when none is stored.
 */
package com.dranetia.kotdisplay.network.receiver

import android.content.Context
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.Log
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.UUID

object NetworkUtils {
    private const val TAG = "NetworkUtils"
    private const val PREF_NAME = "app_preferences"
    private const val SERVER_ID_KEY = "serverId"

    /**
     * Get the device's local network IP address (non-loopback)
     */
    fun getLocalIpAddress(context: Context): String? {
        return try {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo
            val ipInt = wifiInfo.ipAddress
            // WifiManager reports 0 when there is no address. The int holds the octets lowest byte
            // first, so 0x0101A8C0 formats as 192.168.1.1.
            if (ipInt != 0) {
                String.format(
                    "%d.%d.%d.%d",
                    (ipInt and 0xff),
                    (ipInt shr 8 and 0xff),
                    (ipInt shr 16 and 0xff),
                    (ipInt shr 24 and 0xff)
                )
            } else {
                getLocalIpFromNetworkInterface()
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error getting local IP", e)
            null
        }
    }

    private fun getLocalIpFromNetworkInterface(): String? {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface = interfaces.nextElement()
                // Loopback and down interfaces are skipped, and only names starting with wlan or
                // eth are searched.
                if (networkInterface.isLoopback || !networkInterface.isUp) continue
                if (!(networkInterface.name.startsWith("wlan") ||
                            networkInterface.name.startsWith("eth"))
                ) continue
                val addresses = networkInterface.inetAddresses
                while (addresses.hasMoreElements()) {
                    val address = addresses.nextElement()
                    if (address is Inet4Address && !address.isLoopbackAddress) {
                        // The first non-loopback IPv4 address found wins, and IPv6 addresses are
                        // passed over.
                        return address.hostAddress
                    }
                }
            }
            null
        } catch (e: Exception) {
            Log.e(TAG, "Error getting IP from NetworkInterface", e)
            null
        }
    }

    fun getOrCreatePersistentDeviceId(context: Context): String {
        val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // orEmpty turns a missing key into an empty string, so a missing id and a blank id both
        // lead to a new one.
        val existing = prefs.getString(SERVER_ID_KEY, null).orEmpty()
        if (existing.isNotBlank()) return existing

        val androidId = runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull().orEmpty()

        // Only the first 8 characters of ANDROID_ID are kept. If it cannot be read or is blank, a
        // random UUID is used instead.
        val newId = if (androidId.isNotBlank()) {
            "kot_" + androidId.take(8)
        } else {
            "kot_" + UUID.randomUUID().toString()
        }

        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // later calls return this id.
        prefs.edit().putString(SERVER_ID_KEY, newId).apply()
        return newId
    }
}
