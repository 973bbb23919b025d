package app.shared.event.bus

import androidx.lifecycle.MutableLiveData

/** Events the lock pages listen to: [closeEvent] asks the open lock page to close. */
object LockEvents {
    @JvmField
    val closeEvent = MutableLiveData<Any>()
}
