/*
 * As activity lifecycle callbacks, this singleton reacts only to resumes and calls
 * ConfigHelper.prefetch the first time an activity implementing Marker resumes. The shared
 * startedFlag keeps later resumes from repeating the prefetch, and every other lifecycle callback
 * does nothing.
 */
package ad.session.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ad.source.config.ConfigHelper
import app.model.Marker
import strings.codec.StringDecoder as ByteStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker private constructor(): Application.ActivityLifecycleCallbacks {
    @JvmField
    var startedFlag = AtomicBoolean(false)

    override fun onActivityResumed(activity: Activity) {
        // The flag is checked before the type test, so once it is set every later resume returns
        // at once, whatever the activity.
        if (startedFlag.get()) return

        // A non-Marker resume leaves the flag false, so a later Marker resume can still trigger
        // the prefetch.
        if (activity !is Marker) { return }

        // Only the first resumed Marker activity triggers the prefetch.
        startedFlag.set(true)
        ConfigHelper.prefetch()
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * The constructor is private, so this lazily built instance is the only tracker.
         */
        val instance by lazy { ActivityTracker() }

        init {
            ByteStringDecoder.decode(byteArrayOf(), 103)
        }
    }
}
