/*
 * Wraps NsdManager. registerService first drops any earlier registration, then builds the service
 * info and registers it with a new listener that only logs the outcomes. That listener is kept
 * because unregisterService needs it. Registration completes asynchronously, so failures appear
 * only in the log. The logged name can differ from the requested one if the system renamed the
 * service on a conflict.
 */
package com.dranetia.kotdisplay.network.receiver

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log

/**
 * Advertises the order receiver over NSD as a `_lancomm._tcp.` service, with the display's server
 * id and device name as TXT attributes. One registration at a time.
 */
class ServiceDiscovery(context: Context) {

    companion object {
        private const val TAG = "ServiceDiscovery"
        const val SERVICE_TYPE = "_lancomm._tcp."
    }

    private val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    /**
     * NsdManager identifies a registration by its listener object. This field is non-null from a
     * registerService call until the next unregister.
     */
    private var registrationListener: NsdManager.RegistrationListener? = null

    fun registerService(port: Int, serviceName: String, serverId: String, deviceName: String) {
        // Releases any previous registration, so that at most one service is advertised at a time.
        unregisterService()
        val serviceInfo = NsdServiceInfo().apply {
            this.serviceName = serviceName
            serviceType = SERVICE_TYPE
            this.port = port
            // TXT attributes let a browsing client read the server id and device name without
            // connecting.
            setAttribute("serverId", serverId)
            setAttribute("deviceName", deviceName)
        }
        val listener = object : NsdManager.RegistrationListener {
            override fun onServiceRegistered(info: NsdServiceInfo) {
                Log.i(TAG, "Registered ${info.serviceName}")
            }

            override fun onRegistrationFailed(info: NsdServiceInfo, errorCode: Int) {
                Log.e(TAG, "Registration failed: $errorCode")
            }

            override fun onServiceUnregistered(info: NsdServiceInfo) {
                Log.i(TAG, "Unregistered ${info.serviceName}")
            }

            override fun onUnregistrationFailed(info: NsdServiceInfo, errorCode: Int) {
                Log.e(TAG, "Unregistration failed: $errorCode")
            }
        }
        nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, listener)
        // The listener is stored as soon as the request is made, before its asynchronous outcome
        // is known.
        registrationListener = listener
    }

    fun unregisterService() {
        // Clearing the field before the call makes a repeated unregisterService a no-op.
        val listener = registrationListener ?: return
        registrationListener = null
        nsdManager.unregisterService(listener)
    }
}
