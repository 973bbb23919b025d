package app.device

import android.os.Build
import app.bootstrap.AppProxy

/** Facts about the device the app runs on: its maker and its identity. */
object DeviceChecks {

    /** The device's identity as the reports send it. */
    class Info(val deviceId: String)

    @JvmStatic
    fun getInfo(): Info = Info(AppProxy.deviceId())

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
}
