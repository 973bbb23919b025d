package app.config

import android.content.Context
import app.bootstrap.EventReporter

/**
 * The risk gates under the names the news tab's loader (app.news.loader.FragmentLoader) calls them: restricted =
 * the device looks like an emulator, limited = USB debugging is on, disabled = a proxy is set; mark* reports the gate
 * that held the part back. The gates themselves are EventReporter's.
 */
object CacheInfo {
    @JvmStatic
    fun isRestricted(context: Context): Boolean = EventReporter.isDeviceEligible(context)

    @JvmStatic
    fun markRestricted(where: Int) = EventReporter.reportPrimary(where)

    @JvmStatic
    fun isLimited(): Boolean = EventReporter.isFeatureEnabled

    @JvmStatic
    fun markLimited(where: Int) = EventReporter.reportSecondary(where)

    @JvmStatic
    fun isDisabled(): Boolean = EventReporter.isReportingAllowed

    @JvmStatic
    fun markDisabled(where: Int) = EventReporter.reportTertiary(where)
}
