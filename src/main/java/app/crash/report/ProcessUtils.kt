package app.crash.report

import android.app.ActivityManager
import android.content.Context
import app.context.AppContext

/** The app's process and memory helpers over the activity manager. */
object ProcessUtils {

    @JvmStatic
    fun getActivityManager(): ActivityManager =
        AppContext.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /** Whether a process of this app runs in the foreground. */
    @JvmStatic
    fun isAppInForeground(): Boolean {
        val packageName = AppContext.getAppContext().packageName
        val processes = getActivityManager().runningAppProcesses ?: return false
        return processes.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                it.pkgList?.contains(packageName) == true
        }
    }

    /** The share of the device's memory in use, 0 to 100. */
    @JvmStatic
    fun getMemoryUsagePercent(): Long {
        val info = ActivityManager.MemoryInfo()
        getActivityManager().getMemoryInfo(info)
        if (info.totalMem <= 0) return 0
        return (info.totalMem - info.availMem) * 100 / info.totalMem
    }

    /** Ends the background processes of the other apps; gives the memory freed, in MB. */
    @JvmStatic
    fun killBackgroundApps(): Long {
        val manager = getActivityManager()
        val before = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
        val own = AppContext.getAppContext().packageName
        manager.runningAppProcesses?.forEach { process ->
            process.pkgList?.forEach { pkg ->
                if (pkg != own) manager.killBackgroundProcesses(pkg)
            }
        }
        val after = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
        return (after.availMem - before.availMem).coerceAtLeast(0L) / (1024L * 1024L)
    }
}
