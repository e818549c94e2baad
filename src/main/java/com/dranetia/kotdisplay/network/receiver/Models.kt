/*
 * Request type strings for the receiver protocol: pairing, handshake and heartbeat with their
 * acknowledgements, and orders.
 */
package com.dranetia.kotdisplay.network.receiver

const val REQUEST_TYPE_PAIRING = "PAIRING_REQUEST"
const val REQUEST_TYPE_HANDSHAKE = "HANDSHAKE"
const val REQUEST_TYPE_HANDSHAKE_ACK = "HANDSHAKE_ACK"
const val REQUEST_TYPE_HEARTBEAT = "HEARTBEAT"
const val REQUEST_TYPE_HEARTBEAT_ACK = "HEARTBEAT_ACK"
const val REQUEST_TYPE_ORDER = "ORDER"
