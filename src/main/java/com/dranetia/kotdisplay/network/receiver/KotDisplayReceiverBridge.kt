/*
 * Bridges an OrderReceiverServer to one Listener: start installs a pairing decision provider,
 * starts the server on a port and forwards each received order to the listener, and stop tears all
 * of that down. Each pairing request gets a fresh id and a CompletableDeferred in a concurrent
 * map. The provider tells the listener about the request and then suspends until
 * submitPairingDecision completes that deferred or the timeout ends the wait. start and stop are
 * synchronized and guarded by isStarted, so calling either one twice in a row does nothing.
 */
package com.dranetia.kotdisplay.network.receiver

import android.content.Context
import android.util.Log
import com.dranetia.kotdisplay.domain.models.ConnectionReq
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class KotDisplayReceiverBridge(context: Context) {

    interface Listener {
        fun onConnectionRequest(connectionReq: ConnectionReq, requestId: String)
        fun onOrderReceived(request: OrderDispatchRequest)
        fun onError(message: String, throwable: Throwable)
    }

    companion object {
        private const val TAG = "KotDisplayReceiverBridge"
        /**
         * A pairing request waits up to 50 seconds for submitPairingDecision before it is refused.
         */
        private const val PAIRING_DECISION_TIMEOUT_MS = 50_000L
    }

    private val receiverServer = OrderReceiverServer(context)
    /**
     * SupervisorJob keeps one failing child from cancelling the whole scope, so the scope stays
     * usable for a later start.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * An entry exists only while onPairingRequested is suspended, because the finally block
     * removes it.
     */
    private val pendingPairingDecisions = ConcurrentHashMap<String, CompletableDeferred<Boolean>>()
    private var collectJob: Job? = null
    private var isStarted = false

    @Synchronized
    fun start(listener: Listener, port: Int = 9090) {
        if (isStarted) return

        receiverServer.setPairingRequestDecisionProvider(object : OrderReceiverServer.PairingRequestDecisionProvider {
            override suspend fun onPairingRequested(request: OrderDispatchRequest): Boolean {
                val requestId = buildRequestId(request)
                val decisionDeferred = CompletableDeferred<Boolean>()
                pendingPairingDecisions[requestId] = decisionDeferred

                try {
                    listener.onConnectionRequest(
                        connectionReq = request.toConnectionReq(),
                        requestId = requestId
                    )

                    // On timeout withTimeout throws, the catch below handles it, and an unanswered
                    // request yields false.
                    return withTimeout(PAIRING_DECISION_TIMEOUT_MS) {
                        decisionDeferred.await()
                    }
                } catch (throwable: Throwable) {
                    Log.e(TAG, "Pairing request flow failed", throwable)
                    listener.onError("Pairing request flow failed", throwable)
                    return false
                } finally {
                    pendingPairingDecisions.remove(requestId)
                }
            }
        })

        receiverServer.start(port)

        // Undispatched, so the collector is subscribed before start returns: the flow keeps no
        // order for a late subscriber.
        collectJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            runCatching {
                receiverServer.receivedOrders.collect { event ->
                    Log.d(TAG, "kds_order_received: ${event.request.orderContent}")
                    listener.onOrderReceived(event.request)
                }
            }.onFailure { throwable ->
                Log.d(TAG, "kds_order_failed: $throwable")
                listener.onError("Order collection failed", throwable)
            }
        }

        isStarted = true
    }

    @Synchronized
    fun stop() {
        if (!isStarted) return

        collectJob?.cancel()
        collectJob = null

        // This cancels the scope's children but not the scope itself, so start can launch a new
        // collector later.
        scope.coroutineContext.cancelChildren()
        pendingPairingDecisions.clear()
        receiverServer.stop()
        isStarted = false
    }

    /**
     * Returns false for an unknown or already removed id, or for a second decision, since complete
     * succeeds only once.
     */
    fun submitPairingDecision(requestId: String, approved: Boolean): Boolean {
        val deferred = pendingPairingDecisions[requestId] ?: return false
        return deferred.complete(approved)
    }

    private fun buildRequestId(request: OrderDispatchRequest): String {
        // The random UUID suffix keeps ids distinct even when the same device sends the same order
        // twice.
        return "${request.sourceDeviceId}|${request.orderId}|${request.orderContent.order_number}|${UUID.randomUUID()}"
    }

    private fun OrderDispatchRequest.toConnectionReq(): ConnectionReq {
        // A blank device name falls back to the device id, and that value fills both display
        // fields of ConnectionReq.
        val displayName = sourceDeviceName.ifBlank { sourceDeviceId }
        return ConnectionReq(
            sourceDeviceId,
            sourceIp,
            displayName,
            false,
            displayName
        )
    }
}
