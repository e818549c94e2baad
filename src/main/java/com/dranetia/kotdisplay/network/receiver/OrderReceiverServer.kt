/*
 * Runs a TCP server that reads newline-delimited JSON from other devices and answers handshakes,
 * heartbeats, pairing requests and orders on the same connection, one JSON reply line per request.
 * start launches an accept loop that spawns one coroutine per client. Each client handler reads a
 * line, classifies it by its requestType field, and publishes orders not seen before on
 * receivedOrders. Handshakes and every non-heartbeat request record the sender in
 * deviceConnections, while processedOrderKeys, guarded by its own lock, suppresses repeats. stop
 * closes every socket and waits for the loop to end.
 */
package com.dranetia.kotdisplay.network.receiver

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The context is used only to look up this device's persistent id and local IP address for
 * replies.
 */
class OrderReceiverServer(private val context: Context) {

    companion object {
        private const val TAG = "OrderReceiverServer"
    }

    private var serverSocket: ServerSocket? = null
    /**
     * Dispatchers.IO is used because accept, readLine and the writes all block a thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val gson = Gson()
    /**
     * This also acts as the started flag: start returns early while it is non-null, and stop
     * resets it.
     */
    private var acceptJob: Job? = null
    /**
     * Keyed by trimmed device id, so each id has one entry, replaced with the latest host, port
     * and time.
     */
    private val deviceConnections = ConcurrentHashMap<String, DeviceConnection>()
    /**
     * These are sockets still being served, kept so that stop can close any that are blocked in
     * readLine.
     */
    private val clientSockets = ConcurrentHashMap.newKeySet<Socket>()

    // Access-ordered map of recently handled order keys; the eldest entries drop once it exceeds 512.
    private val processedOrderKeys = object : LinkedHashMap<String, Long>(256, 0.75f, true) {
        // LinkedHashMap calls this after each insert. A putIfAbsent on a key that is already
        // present counts as an access and moves it to the newest end, so an order that keeps being
        // resent outlives keys that are not repeated.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Long>?): Boolean = size > 512
    }

    /**
     * When this is null, every pairing request is rejected.
     */
    private var pairingRequestDecisionProvider: PairingRequestDecisionProvider? = null

    /**
     * This suspends that client's handler until it returns, so no further lines from that
     * connection are read meanwhile.
     */
    interface PairingRequestDecisionProvider {
        suspend fun onPairingRequested(request: OrderDispatchRequest): Boolean
    }

    /**
     * With no subscriber, emit returns at once and the event is lost. With slow subscribers, emit
     * suspends only after 128 events are buffered.
     */
    private val _receivedOrders = MutableSharedFlow<IncomingOrderEvent>(extraBufferCapacity = 128)
    val receivedOrders: SharedFlow<IncomingOrderEvent> = _receivedOrders.asSharedFlow()

    fun setPairingRequestDecisionProvider(provider: PairingRequestDecisionProvider?) {
        pairingRequestDecisionProvider = provider
    }

    /**
     * Binding happens inside the launched coroutine, so a bind failure is logged rather than
     * thrown to the caller.
     */
    fun start(port: Int = 9090) {
        if (acceptJob != null) return

        acceptJob = scope.launch {
            try {
                serverSocket = ServerSocket(port)
                Log.i(TAG, "Order receiver started on $port")

                while (isActive) {
                    // accept blocks regardless of cancellation. The loop ends when stop closes the
                    // socket and accept throws, which is caught below.
                    val socket = serverSocket?.accept() ?: break
                    clientSockets.add(socket)
                    // Each handler is a child of the accept coroutine, so cancelling acceptJob
                    // cancels the handlers, and joining acceptJob waits for them.
                    launch {
                        handleClient(socket)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Receiver loop failed", e)
            }
        }
    }

    private suspend fun handleClient(socket: Socket) {
        // use closes the client socket on every exit path, after the set removal at the end.
        socket.use { client ->
            try {
                val reader = BufferedReader(InputStreamReader(client.getInputStream()))
                val writer = BufferedWriter(OutputStreamWriter(client.getOutputStream()))

                // The loop ends on cancellation (checked between lines), on end of stream, or on
                // any exception, which ends only this client.
                while (coroutineContext.isActive) {
                    val line = reader.readLine() ?: break
                    // A line without requestType yields an empty string, and an unparsable line
                    // yields REQUEST_TYPE_ORDER. Both fall through to order handling.
                    val requestType = extractRequestType(line)

                    if (requestType == REQUEST_TYPE_HANDSHAKE) {
                        val handshake = gson.fromJson(line, HandshakeRequest::class.java)
                        // The peer is registered before the ack, which carries this device's
                        // persistent id, its model and "OK".
                        updateDeviceConnection(handshake.deviceId, handshake.deviceName, client)
                        val handshakeResponse = HandshakeResponse(
                            NetworkUtils.getOrCreatePersistentDeviceId(context),
                            Build.MODEL ?: "",
                            "OK",
                            REQUEST_TYPE_HANDSHAKE_ACK,
                            System.currentTimeMillis()
                        )
                        writer.write(gson.toJson(handshakeResponse))
                        writer.newLine()
                        writer.flush()
                        continue
                    }

                    // A heartbeat gets only an ack and does not refresh deviceConnections.
                    if (requestType == REQUEST_TYPE_HEARTBEAT) {
                        val heartbeatResponse = mapOf(
                            "requestType" to REQUEST_TYPE_HEARTBEAT_ACK,
                            "receivedAt" to System.currentTimeMillis(),
                            "status" to "OK"
                        )
                        writer.write(gson.toJson(heartbeatResponse))
                        writer.newLine()
                        writer.flush()
                        continue
                    }

                    // Any other line is read as an OrderDispatchRequest, whatever its requestType,
                    // and its sender is recorded.
                    val request = gson.fromJson(line, OrderDispatchRequest::class.java)
                    updateDeviceConnection(request.sourceDeviceId, request.sourceDeviceName, client)

                    if (request.requestType == REQUEST_TYPE_PAIRING) {
                        // Pairing replies never pass the duplicate check and are never emitted on
                        // receivedOrders.
                        val accepted = pairingRequestDecisionProvider?.onPairingRequested(request) ?: false
                        val pairingResponse = OrderDispatchResponse(
                            orderId = request.orderId,
                            orderNumber = request.orderContent.order_number,
                            ipAddress = NetworkUtils.getLocalIpAddress(context) ?: "",
                            deliveryStatus = if (accepted) {
                                "PAIRING_ACCEPTED"
                            } else {
                                "PAIRING_REJECTED"
                            },
                            message = if (accepted) {
                                "Pairing accepted"
                            } else {
                                "Pairing rejected"
                            },
                            receivedAt = System.currentTimeMillis(),
                            requestType = REQUEST_TYPE_PAIRING
                        )
                        writer.write(gson.toJson(pairingResponse))
                        writer.newLine()
                        writer.flush()
                    } else {
                        val orderFingerprint = buildContentFingerprint(request)
                        // Including the fingerprint makes an order id resent with changed items
                        // count as new, for example "devA|42|1:NEW:K" followed by
                        // "devA|42|1:READY:K".
                        val orderKey = "${request.sourceDeviceId}|${request.orderId}|$orderFingerprint"

                        // Several client coroutines share this map, and in access order even a
                        // lookup reorders it, so every use is locked.
                        val isDuplicate = synchronized(processedOrderKeys) {
                            val now = System.currentTimeMillis()
                            val existing = processedOrderKeys.putIfAbsent(orderKey, now)
                            existing != null
                        }
                        Log.d(TAG, "handleClient_requestJSON: \n $request")
                        Log.d(TAG, "handleClient_requestKey: $orderKey | duplicate=$isDuplicate")

                        if (!isDuplicate) {
                            val event = IncomingOrderEvent(
                                request = request,
                                senderAddress = client.inetAddress?.hostAddress.orEmpty(),
                                receivedAt = System.currentTimeMillis()
                            )
                            // If the buffer is full, this suspends the client, and the reply is
                            // written only after emit returns.
                            _receivedOrders.emit(event)
                        } else {
                            Log.w(TAG, "Duplicate order ignored: $orderKey")
                        }

                        // Duplicates are still acknowledged, as DUPLICATE and ALREADY_RECEIVED, so
                        // a sender's retry gets an answer.
                        val response = OrderDispatchResponse(
                            orderId = request.orderId,
                            orderNumber = request.orderContent.order_number,
                            ipAddress = NetworkUtils.getLocalIpAddress(context) ?: "",
                            deliveryStatus = if (isDuplicate) "DUPLICATE" else "RECEIVED",
                            message = if (isDuplicate) "ALREADY_RECEIVED" else "ORDER_ACCEPTED",
                            receivedAt = System.currentTimeMillis(),
                            requestType = REQUEST_TYPE_ORDER
                        )

                        writer.write(gson.toJson(response))
                        writer.newLine()
                        writer.flush()
                    }
                }
            } catch (t: Throwable) {
                Log.e(TAG, "Failed handling incoming order", t)
            }
            // This runs after the catch, so the socket leaves the set whether the loop ended
            // normally or by an error.
            clientSockets.remove(client)
        }
    }

    /**
     * Builds lineId:itemStatus:kotSetId for each item of the item_list array, with missing fields
     * as "", sorted by lineId then itemStatus and joined by "|". Thus
     * [{lineId:"2",itemStatus:"NEW"},{lineId:"1",itemStatus:"NEW",kotSetId:"K"}] gives
     * "1:NEW:K|2:NEW:", and an empty array gives "". If the parse fails, the raw string is used
     * instead.
     */
    private fun buildContentFingerprint(request: OrderDispatchRequest): String {
        return try {
            val items = JsonParser.parseString(request.orderContent.item_list)
                .asJsonArray
                .map { element ->
                    val obj = element.asJsonObject
                    Triple(
                        obj.get("lineId")?.asString ?: "",
                        obj.get("itemStatus")?.asString ?: "",
                        obj.get("kotSetId")?.asString ?: ""
                    )
                }
            items.sortedWith(compareBy({ it.first }, { it.second }))
                .joinToString("|") { "${it.first}:${it.second}:${it.third}" }
        } catch (t: Throwable) {
            Log.w(TAG, "Failed to build content fingerprint, falling back to raw string", t)
            request.orderContent.item_list
        }
    }

    /**
     * Only the requestType field is read, and the rest of the line is parsed again by the caller.
     */
    private fun extractRequestType(rawLine: String): String {
        return try {
            JsonParser.parseString(rawLine).asJsonObject.get("requestType")?.asString ?: ""
        } catch (_: Throwable) {
            REQUEST_TYPE_ORDER
        }
    }

    /**
     * Null or blank ids are ignored, and the name falls back to the id when it is null or blank.
     * The port is the sender's source port on this connection.
     */
    private fun updateDeviceConnection(deviceId: String?, deviceName: String?, socket: Socket) {
        val normalizedDeviceId = deviceId.orEmpty().trim()
        if (normalizedDeviceId.isBlank()) return
        val incomingHost = socket.inetAddress?.hostAddress.orEmpty()
        val incomingPort = socket.port

        val existing = deviceConnections[normalizedDeviceId]
        // This only logs the change, because the entry is replaced either way.
        if (existing != null && existing.host != incomingHost) {
            Log.i(
                TAG,
                "Device reconnected with new IP: $normalizedDeviceId ${existing.host} -> $incomingHost"
            )
        }

        deviceConnections[normalizedDeviceId] = DeviceConnection(
            deviceId = normalizedDeviceId,
            deviceName = deviceName?.ifBlank { normalizedDeviceId } ?: normalizedDeviceId,
            host = incomingHost,
            port = incomingPort,
            lastSeenAt = System.currentTimeMillis()
        )
    }

    fun stop() {
        // The job is kept here so the join below waits for the loop that was running, even after
        // acceptJob is cleared.
        val stoppedAcceptJob = acceptJob
        acceptJob?.cancel()
        acceptJob = null
        try {
            // Closing makes a blocked accept throw, which ends the accept loop through its catch.
            serverSocket?.close()
        } catch (_: Throwable) {
        }
        serverSocket = null
        // A blocked readLine ignores cancellation; closing the socket ends it.
        clientSockets.forEach { runCatching { it.close() } }
        // A closed ServerSocket still holds its port, and can still accept, until its blocked
        // accept() returns, so stop waits for the accept loop to end.
        runBlocking { stoppedAcceptJob?.join() }
    }

    /**
     * Runs stop first, so the accept loop has ended before the whole scope is cancelled. The scope
     * is not recreated afterwards.
     */
    fun cleanup() {
        stop()
        scope.cancel()
    }
}
