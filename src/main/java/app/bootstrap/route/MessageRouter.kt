/*
 * Keeps handlers by topic, and on dispatch calls each handler registered under that topic, in
 * registration order, on the caller's thread.
 */
package app.bootstrap.route

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Hands each message to the handlers registered under its topic. */
object MessageRouter {

    interface Handler {
        fun onMessage(message: Any?)
    }

    private val handlers = ConcurrentHashMap<String, CopyOnWriteArrayList<Handler>>()

    @JvmStatic
    fun register(topic: String, handler: Handler) {
        // There is no duplicate check, so a handler registered twice gets each message twice.
        handlers.getOrPut(topic) { CopyOnWriteArrayList() }.add(handler)
    }

    @JvmStatic
    fun dispatch(topic: String, message: Any?) {
        handlers[topic]?.forEach { it.onMessage(message) }
    }
}
