/*
 * Pairs a received OrderDispatchRequest with its sender's address and arrival time.
 */
package com.dranetia.kotdisplay.network.receiver

data class IncomingOrderEvent(
    val request: OrderDispatchRequest,
    val senderAddress: String,
    val receivedAt: Long
)
