/*
 * Ties the host's EventBus subscription to a lifecycle: the host is registered on ON_CREATE, and
 * on ON_DESTROY it is unregistered and this observer removes itself from the lifecycle. Every
 * other event passes through the when with no effect.
 */
package app.lock.popup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.host.LockHost
import app.lifecycle.StateChangeObserver
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper
import org.greenrobot.eventbus.EventBus

internal class LifecycleStateObserver(private val host: LockHost, private val lifecycle: Lifecycle) : StateChangeObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // EventBus rejects a second registration of the same subscriber, so this relies on
                // ON_CREATE arriving once per lifecycle.
                EventBus.getDefault().register(host)
            }
            Lifecycle.Event.ON_DESTROY -> {
                EventBus.getDefault().unregister(host)
                lifecycle.removeObserver(ObscureLifecycleEventObserverWrapper(this))
            }
        }
    }
}
