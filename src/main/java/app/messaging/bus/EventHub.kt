package app.messaging.bus

import app.messaging.event.Message
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The app's event hub: one stream of messages that parts emit to (from any thread) and collect from. */
class EventHub private constructor() {

    class Events {
        private val flow = MutableSharedFlow<Message>(extraBufferCapacity = 64)

        val messages: SharedFlow<Message> get() = flow

        fun emit(message: Message): Boolean = flow.tryEmit(message)
    }

    val events = Events()

    companion object {
        private val hub by lazy { EventHub() }

        @JvmStatic
        fun getInstance(): EventHub = hub
    }
}
