/*
 * When an activity whose class name is in lockedActivities is created, this marks it to show above
 * the lock screen, and every other lifecycle event does nothing. Names must be added before that
 * activity is created.
 */
package app.ui.screen

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

class LockScreenCallbacks : Application.ActivityLifecycleCallbacks {
    val lockedActivities: ArrayList<String> = arrayListOf()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 列表中的页面允许显示在锁屏之上
        if (lockedActivities.contains(activity.javaClass.name)) {
            // setShowWhenLocked exists only from API 27, and the window flag below covers older
            // releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(true)
            }
            activity.window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
