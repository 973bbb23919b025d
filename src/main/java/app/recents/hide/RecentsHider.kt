package app.recents.hide

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/** Keeps the app's task out of the recent-apps list. */
object RecentsHider {
    fun hideFromRecents(activity: Activity) {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        for (task in manager.appTasks) {
            task.setExcludeFromRecents(true)
        }
    }
}
