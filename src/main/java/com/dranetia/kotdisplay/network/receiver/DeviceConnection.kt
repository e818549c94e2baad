/*
 * Identity, host and port of a remote device, plus when it was last seen.
 */
package com.dranetia.kotdisplay.network.receiver

data class DeviceConnection(
    val deviceId: String,
    val deviceName: String,
    val host: String,
    val port: Int,
    val lastSeenAt: Long
)
