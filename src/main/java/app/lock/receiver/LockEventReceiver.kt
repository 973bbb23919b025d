/*
 * Turns three broadcast actions into updates of one shared ReceiverEvent and passes it to a Store
 * that is built lazily. Every branch mutates the same companion instance, so the Store is handed
 * that one object each time. The value action sets value and extra. The other two actions set code
 * to 2 or 4, then call handleEventCode before dispatch. The Store is first created, with a
 * ReceiverEvent of code 1, on the first dispatch.
 */
package app.lock.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bootstrap.ListenerDispatcher as Analytics
import app.delegate.AdBaseLoader
import app.store.Store
import strings.codec.StringDecoder as XorStrings

/**
 * Broadcast receiver that turns incoming intents into events and publishes them to the event store
 */
class LockEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context, intent or action is ignored, and so is any action that matches none of
        // the three branches.
        if (context != null && intent != null && intent.action != null) {
            if (intent.action == XorStrings.valueAction()) {
                val event = receiverEvent
                val bytes = byteArrayOf()
                XorStrings.decode(bytes, 5)
                event.value = intent.getIntExtra(String(bytes, Charsets.UTF_8), 0)
                // A missing extra falls back to -1, so getType returns -1 when no type was sent.
                event.extra = intent.getIntExtra(XorStrings.typeExtraKey(), -1)
                dispatchEvent(event)
            } else if (intent.action == XorStrings.codeTwoAction()) {
                val event = receiverEvent
                event.code = 2
                event.extra = intent.getIntExtra(XorStrings.typeExtraKey(), -1)
                handleEventCode(event.code)
                dispatchEvent(event)
            } else if (intent.action == XorStrings.codeFourAction()) {
                val event = receiverEvent
                event.code = 4
                event.extra = intent.getIntExtra(XorStrings.typeExtraKey(), -1)
                handleEventCode(event.code)
                dispatchEvent(event)
            }
        }
    }

    fun handleEventCode(code: Int) {
        when (code) {
            2 -> {
                // Reports a screen view unless the loader is both ready and enabled; for example,
                // ready true and enabled false reports.
                if (!(AdBaseLoader.getInstance().isReady.get() && AdBaseLoader.getInstance().isEnabled.get())) {
                    val analytics = Analytics.getInstance()
                    // Undo the chained XOR encoding
                    analytics.onScreenView(XorStrings.decode(byteArrayOf(), 189))
                }
            }
            4 -> {
                // Unlike code 2, this reports when the loader is not ready or is enabled. Ready
                // true with enabled false is the only case that skips the report.
                if (!AdBaseLoader.getInstance().isReady.get() || AdBaseLoader.getInstance().isEnabled.get()) {
                    val analytics = Analytics.getInstance()
                    // Undo the chained XOR encoding
                    analytics.onScreenView(XorStrings.decode(byteArrayOf(), 31))
                }
            }
        }
    }

    fun dispatchEvent(event: ReceiverEvent) {
        schedulerLazy.value.accept(event)
    }

    /**
     * Represents a receiver event with type and value
     */
    class ReceiverEvent(
        var code: Int = 0,
        var value: Int = 0
    ) {
        var extra: Int = -1

        fun getType(): Int {
            return extra
        }
    }

    companion object {
        private val receiverEvent = ReceiverEvent()
        private val schedulerLazy: Lazy<Store<ReceiverEvent>> = lazy {
            Store(ReceiverEvent(1))
        }
    }
}
