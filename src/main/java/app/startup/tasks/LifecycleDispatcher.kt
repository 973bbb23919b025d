package app.startup.tasks

import app.core.log.ErrorLogger

class LifecycleDispatcher : SubscriptionListener {

    val listeners = LinkedHashSet<SubscriptionListener>()

    override fun onComplete() {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onComplete()
            }
        } catch (e: Exception) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (154 xor bs[0].toInt()).toByte()
            ErrorLogger.instance.report(e, String(bs, Charsets.UTF_8))
        }
    }

    override fun onError(e: Throwable) {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onError(e)
            }
        } catch (ex: Exception) {
            val bs = byteArrayOf()
            for (i in 26 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (61 xor bs[0].toInt()).toByte()
            ErrorLogger.instance.report(ex, String(bs, Charsets.UTF_8))
        }
    }

    override fun onSubscribe() {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onSubscribe()
            }
        } catch (e: Exception) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (195 xor bs[0].toInt()).toByte()
            ErrorLogger.instance.report(e, String(bs, Charsets.UTF_8))
        }
    }

    override fun onDispose() {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onDispose()
            }
        } catch (e: Exception) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (98 xor bs[0].toInt()).toByte()
            ErrorLogger.instance.report(e, String(bs, Charsets.UTF_8))
        }
    }

    override fun onActiveChanged(isActive: Boolean) {
        try {
            if (listeners.isNotEmpty()) {
                for (listener in listeners) listener.onActiveChanged(isActive)
            }
        } catch (e: Exception) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (163 xor bs[0].toInt()).toByte()
            ErrorLogger.instance.report(e, String(bs, Charsets.UTF_8))
        }
    }
}
