/*
 * Keeps a queue of pooled connections, from which it hands out connections and prunes leaked
 * calls. acquireConnection walks the queue, locking each connection while it is checked, and
 * attaches the first eligible one to the consumer. pruneLeakedConnections removes cleared call
 * references from one connection, logs each one as a leak and bars that connection from new
 * exchanges.
 */
package app.webview2

import conn.ConnectionConsumer
import conn.ConnectionReference
import conn.RealConnection
import http.Address
import platform.Platform
import java.io.Serializable
import java.util.concurrent.ConcurrentLinkedQueue

class ConnectionPool {
    var lastCleanupNanos: Long = 0
    var owner: Any? = null
    var tag: Any? = null
    /**
     * Must hold a ConcurrentLinkedQueue of RealConnection before acquireConnection runs, because
     * any other value fails the casts there.
     */
    var connections: Serializable? = null

    fun acquireConnection(
        address: Address,
        instance: ConnectionConsumer,
        routes: ArrayList<*>?,
        requireMultiplexed: Boolean
    ): Boolean {
        val connectionList = connections as ConcurrentLinkedQueue<*>
        for (connectionObj in connectionList) {
            val connection = connectionObj as RealConnection
            synchronized(connection) {
                // When requireMultiplexed is set, only connections that have an http2Connection
                // are checked for eligibility.
                if (!requireMultiplexed || connection.http2Connection != null) {
                    val eligible = connection.isEligible(address, routes)
                    if (eligible) {
                        instance.attachConnection(connection)
                        return true
                    }
                }
            }
        }
        return false
    }

    fun pruneLeakedConnections(connection: RealConnection, nowNanos: Long): Int {
        val reference = connection.calls
        var i = 0
        // i advances only past live references, because after removeAt the next element shifts
        // into slot i.
        while (i < reference.size) {
            // A cleared reference means its call was dropped without being closed.
            if (reference[i].get() != null) {
                i++
                continue
            }

            val callReference = reference[i] as ConnectionReference
            val message = "A connection to " + connection.route().address.url +
                " was leaked. Did you forget to close a response body?"
            Platform.get().logCloseableLeak(message, callReference.callStackTrace)
            reference.removeAt(i)
            connection.noNewExchanges = true
            if (reference.isEmpty()) {
                // For example, nowNanos 1000 and lastCleanupNanos 300 give idleAtNs 700, and
                // returning 0 reports that no calls are left.
                connection.idleAtNs = nowNanos - lastCleanupNanos
                return 0
            }
        }

        return reference.size
    }
}
