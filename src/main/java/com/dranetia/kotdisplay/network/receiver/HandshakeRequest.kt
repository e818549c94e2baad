/*
 * Handshake message from a device; its type and send time default at construction.
 */
package com.dranetia.kotdisplay.network.receiver

data class HandshakeRequest(
    val deviceId: String,
    val deviceName: String = "",
    val requestType: String = REQUEST_TYPE_HANDSHAKE,
    val sentAt: Long = System.currentTimeMillis()
)
