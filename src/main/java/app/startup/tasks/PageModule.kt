/*
 * A function object that passes each battery-changed event's value to update on the watcher's
 * schedulerLazy.
 */
package app.startup.tasks

import com.tz.gg.zz.lock.BatteryStatusWatcher

class PageModule(val watcher: BatteryStatusWatcher) : (LockEventReceiver.ReceiverEvent.BatteryChanged) -> Unit {
    override fun invoke(event: LockEventReceiver.ReceiverEvent.BatteryChanged) {
        watcher.schedulerLazy.update(event.value)
    }
}
