package app.lock.popup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.host.LockHost
import app.lifecycle.StateChangeObserver
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import oOO000o0.oO0oOo00.oO0oOo00.ooo0OoO

internal class LifecycleStateObserver(private val host: LockHost, private val lifecycle: Lifecycle) : StateChangeObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                ooo0OoO.o00OOO().o0O0OOOo(host)
            }
            Lifecycle.Event.ON_DESTROY -> {
                ooo0OoO.o00OOO().oOOO0O0(host)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
        }
    }
}
