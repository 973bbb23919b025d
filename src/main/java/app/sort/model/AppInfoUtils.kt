package app.sort.model

import android.app.usage.UsageStatsManager
import android.content.Context

/** Reads an app's usage facts from the system's usage statistics. */
object AppInfoUtils {

    /** When the app was last in the foreground (ms since the epoch), 0 when never in the last year, null when unknown. */
    @JvmStatic
    fun getLastUsedTime(context: Context, packageName: String): Long? {
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return null
        val now = System.currentTimeMillis()
        val stats = manager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, now - 365L * 24 * 60 * 60 * 1000, now)
            ?: return null
        return stats.filter { it.packageName == packageName }.maxOfOrNull { it.lastTimeUsed } ?: 0L
    }
}
