package messaging.event.bus

import org.greenrobot.eventbus.EventBus

/** The app's event bus (EventBus) under the name the preview page posts through. */
object EventCenter {
    @JvmStatic
    fun getDefault(): EventBus = EventBus.getDefault()
}
