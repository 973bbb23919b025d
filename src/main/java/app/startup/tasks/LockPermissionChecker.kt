/*
 * Decides from the session config whether the lock feature is on for this device. Xiaomi, Huawei,
 * Oppo and Vivo each have a switch string, and the character at the Android-version index is '1'
 * when enabled. Other brands, a missing config or a string that is too short fall back to a brand
 * default.
 */
package app.startup.tasks

import android.os.Build
import app.device.DeviceChecks
import app.auth.session.refresh.SessionManager

object LockPermissionChecker {

    fun isPermissionGranted(): Boolean {
        var targetRegion: String? = null
        val config = SessionManager.instance.getSession()?.getConfig()
        if (DeviceChecks.isXiaomi()) {
            targetRegion = config?.xiaomiLockSwitch()
        } else if (DeviceChecks.isHuawei()) {
            targetRegion = config?.huaweiLockSwitch()
        } else if (DeviceChecks.isOppo()) {
            targetRegion = config?.oppoLockSwitch()
        } else if (DeviceChecks.isVivo()) {
            targetRegion = config?.vivoLockSwitch()
        }

        targetRegion?.let {
            val androidSDKIntVersion = Build.VERSION.SDK_INT // 安卓版本
            // SDK below 24 gives 0 and Q (29) gives 4, and later versions keep counting: SDK 30
            // gives 5, SDK 33 gives 8.
            val versionIndex = if (androidSDKIntVersion < Build.VERSION_CODES.N) 0 else when (androidSDKIntVersion) {
                Build.VERSION_CODES.N, Build.VERSION_CODES.N_MR1 -> 1
                Build.VERSION_CODES.O, Build.VERSION_CODES.O_MR1 -> 2
                Build.VERSION_CODES.P -> 3
                Build.VERSION_CODES.Q -> 4
                else -> androidSDKIntVersion - Build.VERSION_CODES.Q + 4 // 直接版本号(>=30时)
            }

            val permissionContent = it.toCharArray()
            if (versionIndex >= 0 && versionIndex < permissionContent.size)
                // Any character other than '1' returns false here and never reaches the default.
                return permissionContent[versionIndex] == '1' // 对应版本位为'1'时开启
        }
        // 配置为空或位数不足时的默认值
        return !(DeviceChecks.isHuawei() || DeviceChecks.isXiaomi())// 华为、小米默认不开启
    }
}
