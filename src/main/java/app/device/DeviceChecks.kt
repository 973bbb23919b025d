package app.device

import android.content.pm.ApplicationInfo
import android.os.Build
import app.bootstrap.AppProxy
import app.di.AppComponentHolder
import java.io.File

/** Facts about the device the app runs on: its maker, its identity and the risks it carries. */
object DeviceChecks {

    /** The device's identity as the reports send it. */
    class Info(val deviceId: String)

    /** The first risk the device carries ([getDeviceState]), or none. */
    enum class DeviceState { SIMULATED, ROOTED, EMULATED, DEBUG_BUILD, NORMAL }

    @JvmStatic
    fun getInfo(): Info = Info(AppProxy.deviceId())

    /** The device is one of the makers the app knows (Xiaomi, Huawei, Oppo, Vivo). */
    @JvmStatic
    fun isKnownDevice(): Boolean = isXiaomi() || isHuawei() || isOppo() || isVivo()

    @JvmStatic
    fun sdkVersion(): Int = Build.VERSION.SDK_INT

    private fun madeBy(vararg names: String): Boolean =
        names.any { Build.MANUFACTURER.equals(it, ignoreCase = true) || Build.BRAND.equals(it, ignoreCase = true) }

    @JvmStatic
    fun isXiaomi(): Boolean = madeBy("xiaomi", "redmi")

    @JvmStatic
    fun isHuawei(): Boolean = madeBy("huawei", "honor")

    @JvmStatic
    fun isOppo(): Boolean = madeBy("oppo", "realme", "oneplus")

    @JvmStatic
    fun isVivo(): Boolean = madeBy("vivo", "iqoo")

    // The four makers under the names the settings launcher factory asks, in the order isKnownDevice lists them
    @JvmStatic
    fun isVendorA(): Boolean = isXiaomi()

    @JvmStatic
    fun isVendorB(): Boolean = isHuawei()

    @JvmStatic
    fun isVendorC(): Boolean = isOppo()

    @JvmStatic
    fun isVendorD(): Boolean = isVivo()

    /**
     * The device is one whose maker the app knows and handles apart (the activity watcher's check; the first commit
     * does not name the makers, so these are the makers of [isKnownDevice]).
     */
    @JvmStatic
    fun ready(): Boolean = isKnownDevice()

    /** After finishing all activities, the watcher waits a moment on the makers it handles apart ([ready]). */
    @JvmStatic
    fun needsFinishDelay(): Boolean = ready()

    /**
     * On Android 8.0/8.1 the sync service first shows a plain notification and drops it at once on the makers it
     * handles apart ([ready]; the first commit does not name the makers).
     */
    @JvmStatic
    fun needsWorkaround(): Boolean = ready()

    /** The app runs inside another app's virtual space (its data directory is not its own). */
    @JvmStatic
    fun isSimulated(): Boolean {
        val context = AppComponentHolder.baseAppComponent.context()
        val dataDir = context.applicationInfo.dataDir ?: return false
        return !dataDir.contains(context.packageName)
    }

    /** A superuser binary or a test-keys build is present. */
    @JvmStatic
    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk").any { File(it).exists() }

    /** The device is an emulator. */
    @JvmStatic
    fun isEmulated(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion") ||
            Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk")

    /** The app is a debuggable build. */
    @JvmStatic
    fun isDebugBuild(): Boolean =
        AppComponentHolder.baseAppComponent.context().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    @JvmStatic
    fun getDeviceState(): DeviceState = when {
        isSimulated() -> DeviceState.SIMULATED
        isRooted() -> DeviceState.ROOTED
        isEmulated() -> DeviceState.EMULATED
        isDebugBuild() -> DeviceState.DEBUG_BUILD
        else -> DeviceState.NORMAL
    }
}
