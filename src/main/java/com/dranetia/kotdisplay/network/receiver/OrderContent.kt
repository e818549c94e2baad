/*
 * Order payload that holds the item and modifier lists as strings, plus the order number.
 */
package com.dranetia.kotdisplay.network.receiver

data class OrderContent(
    val item_list: String,
    val modifier_list: String,
    val order_number: String
)
