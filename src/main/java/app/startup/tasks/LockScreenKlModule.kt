/*
 * Adapts the lock-screen feature to the KL interface under a router path. Init installs a new
 * LockScreenConfig only when a context with an application context is given. Lock-state changes go
 * to the analytics tracker, and enabled state and watcher come from LockManager.
 */
package app.startup.tasks

import strings.codec.StringDecoder
import android.content.Context
import app.core.analytics.AnalyticsTracker
import app.startup.base.Startable
import app.startup.config.LockConfigHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.kl.KL

@Route(path = "/kls/kl")
class LockScreenKlModule : KL {
    override fun init(context: Context?) {
        context?.applicationContext?.let {
            LockConfigHolder.config = LockScreenConfig()
        }
    }

    override fun onLockStateChanged(enabled: Boolean) {
        val tracker = AnalyticsTracker.instance
        // Each byte is chained by XOR to the one before it
        tracker.track(StringDecoder.decode(byteArrayOf(), 132), enabled)
    }

    override fun isEnabled(): Boolean = LockManager.lockEnabled

    override fun getWatcher(): Startable = LockManager.watcher
}
