/*
 * Fans each SubscriptionListener callback out to every registered listener in insertion order, and
 * the LinkedHashSet ignores duplicate registrations. Each callback wraps its whole loop in one try
 * block. An exception from one listener is reported with a message specific to that callback, and
 * the listeners after it miss that call.
 */
package app.startup.tasks

import strings.codec.StringDecoder
import app.common.log.Logger.AdViewRegistry as ErrorLogger

class LifecycleDispatcher : SubscriptionListener {

    /**
     * Public and mutable, and the loops iterate it directly, so adding or removing a listener from
     * inside a callback makes the iterator throw ConcurrentModificationException, which the
     * surrounding catch then reports.
     */
    val listeners = LinkedHashSet<SubscriptionListener>()

    override fun onComplete() {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onComplete()
            }
        } catch (e: Exception) {
            ErrorLogger.instance.report(e, StringDecoder.decode(byteArrayOf(), 154))
        }
    }

    override fun onError(e: Throwable) {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onError(e)
            }
        } catch (ex: Exception) {
            ErrorLogger.instance.report(ex, StringDecoder.decode(byteArrayOf(), 61))
        }
    }

    override fun onSubscribe() {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onSubscribe()
            }
        } catch (e: Exception) {
            ErrorLogger.instance.report(e, StringDecoder.decode(byteArrayOf(), 195))
        }
    }

    override fun onDispose() {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onDispose()
            }
        } catch (e: Exception) {
            ErrorLogger.instance.report(e, StringDecoder.decode(byteArrayOf(), 98))
        }
    }

    override fun onActiveChanged(isActive: Boolean) {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onActiveChanged(isActive)
            }
        } catch (e: Exception) {
            ErrorLogger.instance.report(e, StringDecoder.decode(byteArrayOf(), 163))
        }
    }
}
