package com.dranetia.kotdisplay.network.receiver

/**
 * One JSON line from a POS terminal: a pairing request or an order. Read by Gson; every field has
 * a default, so a field missing from the line reads as empty.
 */
data class OrderDispatchRequest(
    val requestType: String = "",
    val orderId: String = "",
    val sourceDeviceId: String = "",
    val sourceDeviceName: String = "",
    val sourceIp: String = "",
    val sourceCashierName: String = "",
    val kotDescription: String = "",
    val orderType: String = "",
    val customerName: String = "",
    val tableName: String = "",
    val accountEmail: String = "",
    val dbBackupUrl: String = "",
    val orderContent: OrderContent = OrderContent("", "", "")
)
