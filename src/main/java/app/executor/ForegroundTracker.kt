/*
 * Turns activity starts and stops, plus trim-memory signals, into one onForeground or onBackground
 * call per transition for each listener. A count of started activities shows when the last one
 * stops, and the foreground flag stops repeats. Listeners sit in a copy-on-write list, so one may
 * be added or removed while others are being notified. Events arrive only once it is registered
 * with the Application as both kinds of callback.
 */
package app.executor

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** Tells its listeners when the app comes to the foreground (first activity started) and goes to the background. */
object ForegroundTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    interface Listener {
        fun onForeground()

        fun onBackground()
    }

    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    val listeners: MutableList<Listener> = CopyOnWriteArrayList()

    private var startedCount = 0

    private var foreground = false

    override fun onActivityStarted(activity: Activity) {
        // Only the first start after a background switch notifies: a count going from 0 to 1 fires
        // onForeground, one going from 1 to 2 does not.
        startedCount++
        if (!foreground) {
            foreground = true
            listeners.forEach { it.onForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount <= 0) {
            startedCount = 0
            moveToBackground()
        }
    }

    override fun onTrimMemory(level: Int) {
        // UI_HIDDEN and higher levels move to background without touching the count, so the next
        // activity start notifies foreground again.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            moveToBackground()
        }
    }

    private fun moveToBackground() {
        if (foreground) {
            foreground = false
            listeners.forEach { it.onBackground() }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}
}
