package com.dranetia.kotdisplay.network.receiver

/**
 * The JSON line answered to a pairing request or an order.
 */
data class OrderDispatchResponse(
    val orderId: String,
    val orderNumber: String,
    val ipAddress: String,
    val deliveryStatus: String,
    val message: String,
    val receivedAt: Long,
    val requestType: String
)
