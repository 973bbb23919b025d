/*
 * Keeps track of the app's live activities and whether the app has gone to the background, and can
 * finish the tracked activities on demand. After register hooks the single shared instance into
 * the Application, onActivityCreated stores each activity with its simple class name in a weak map
 * and onActivityDestroyed removes it. finishAllActivities works from that map. The started and
 * stopped callbacks keep a count of started activities: when the count falls to zero the app is
 * marked as in the background, and the next resume clears the mark.
 */
package app.activity.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import java.util.WeakHashMap
import device.checks.DeviceChecks
import app.common.log.Logger.AdViewRegistry
import platform.ui.ProtectedActivity
import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringCipher

class ActivityWatcher private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        val instance: ActivityWatcher by lazy { ActivityWatcher() }

        init {
            StringCipher.decode(byteArrayOf(), 240)
        }
    }

    /**
     * Weak keys let an activity that is garbage-collected without a destroy callback drop out of
     * the map by itself.
     */
    private val activityNames = WeakHashMap<Activity, String>(16)
    private var inBackground = false
    /**
     * Started minus stopped callbacks: if A starts (1), B starts (2), A stops (1) and then B
     * stops, the count reaches 0 and the app is marked as in the background.
     */
    private var startedCount = 0
    private val apiCheck: Boolean by lazy {
        DeviceChecks.ready() && Build.VERSION.SDK_INT >= 27
    }

    @Volatile
    var enabled: Boolean = true

    /**
     * When keepProcessAware is true, ProtectedActivity instances are only logged and stay open;
     * every other tracked activity is finished. On devices where DeviceChecks.needsFinishDelay is
     * true, the calling thread then blocks for up to 500 ms.
     */
    fun finishAllActivities(keepProcessAware: Boolean) {
        val activities = activityNames.keys
        AdViewRegistry.logger(StringDecoder.decode(byteArrayOf(), 213))
            .debug(StringCipher.decode(byteArrayOf(), 97) + activities.size)

        // Returning here also skips the delay, so an empty map never sleeps.
        if (activities.isEmpty()) return
        // Iterate over a copy, finishing activities changes the tracked set
        for (activity in activities.toList()) {
            if (keepProcessAware && activity is ProtectedActivity) {
                AdViewRegistry.logger(StringCipher.decode(byteArrayOf(), 61))
                    .debug(StringDecoder.decode(byteArrayOf(), 26) + activity)
            } else {
                AdViewRegistry.logger(StringCipher.decode(byteArrayOf(), 73))
                    .info(StringDecoder.decode(byteArrayOf(), 5) + activity.javaClass.name)
                activity.finish()
                // Passing zero for both animation resources suppresses the closing transition.
                activity.overridePendingTransition(0, 0)
            }
        }

        if (DeviceChecks.needsFinishDelay()) {
            AdViewRegistry.logger(StringDecoder.decode(byteArrayOf(), 235))
                .debug(StringCipher.decode(byteArrayOf(), 22))
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }

    fun register(application: Application) {
        // Unregistering first means a second register call does not add the callbacks twice, which
        // would count each start and stop twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount += 1
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount -= 1
        // The inBackground check limits this logging to once per trip to the background, until a
        // resume clears the flag.
        if (!inBackground && startedCount == 0) {
            inBackground = true

            AdViewRegistry.logger(StringCipher.decode(byteArrayOf(), 154))
                .debug(StringDecoder.decode(byteArrayOf(), 16))
            AdViewRegistry.logger(StringDecoder.decode(byteArrayOf(), 10))
                .debug(StringDecoder.decode(byteArrayOf(), 182) + enabled)
        }
    }
}
