package app.bootstrap

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.di.AppComponentHolder

/**
 * The app's risk gates: whether the device shows a sign of an emulator, of USB debugging or of a proxy; the parts
 * that one holds back report which gate (primary, secondary, tertiary) held them and where (the part's number).
 */
object EventReporter {

    /** The device looks like an emulator. */
    @JvmStatic
    fun isDeviceEligible(context: Context): Boolean {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
    }

    /** USB debugging is on. */
    @JvmStatic
    val isFeatureEnabled: Boolean
        get() = Settings.Global.getInt(
            AppComponentHolder.baseAppComponent.context().contentResolver, Settings.Global.ADB_ENABLED, 0
        ) != 0

    /** A network proxy is set. */
    @JvmStatic
    val isReportingAllowed: Boolean
        get() = !System.getProperty("http.proxyHost").isNullOrEmpty()

    @JvmStatic
    fun reportPrimary(where: Int) = report("primary", where)

    @JvmStatic
    fun reportSecondary(where: Int) = report("secondary", where)

    @JvmStatic
    fun reportTertiary(where: Int) = report("tertiary", where)

    private fun report(gate: String, where: Int) {
        ListenerDispatcher.onEvent("risk_gate", mapOf("gate" to gate, "where" to where.toString()))
    }
}
