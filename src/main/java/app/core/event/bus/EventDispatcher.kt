package app.core.event.bus

import android.os.Handler
import android.os.Looper
import app.core.event.model.DispatchEvent

/** Runs posted events' actions on the main thread, after what is already queued there. */
class EventDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    fun post(event: DispatchEvent) {
        handler.post { event.action() }
    }

    companion object {
        @JvmStatic
        val instance: EventDispatcher by lazy { EventDispatcher() }
    }
}
