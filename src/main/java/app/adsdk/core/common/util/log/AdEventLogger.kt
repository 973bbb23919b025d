package app.adsdk.core.common.util.log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** Binds a page's observer to its lifecycle (the lock guide page's text animation). */
object AdEventLogger {
    fun observe(lifecycle: Lifecycle, observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }
}
