/*
 * Acknowledgement of a handshake, defaulting to status OK, the acknowledgement request type and
 * the current time.
 */
package com.dranetia.kotdisplay.network.receiver

data class HandshakeResponse(
    val deviceId: String,
    val deviceName: String = "",
    val status: String = "OK",
    val requestType: String = REQUEST_TYPE_HANDSHAKE_ACK,
    val receivedAt: Long = System.currentTimeMillis()
)
