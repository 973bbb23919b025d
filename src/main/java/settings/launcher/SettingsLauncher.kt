package settings.launcher

import android.content.Context

/**
 * 系统设置启动者
 */
interface SettingsLauncher {

    /**
     * 选择相册
     * @param context Context
     * @return Boolean
     */
    fun openGallery(context: Context): Boolean

    /**
     * APP设置
     * @param context Context
     * @return Boolean
     */
    fun openAppSettings(context: Context): Boolean

    /**
     * 媒体设置
     * @param context Context
     * @return Boolean
     */
    fun openMediaSettings(context: Context): Boolean

    /**
     * 与组件相关的设置
     * @param context Context
     * @return Boolean
     */
    fun openComponentSettings(context: Context): Boolean

    /**
     * 系统设置
     * @param context Context
     * @return Boolean
     */
    fun openSystemSettings(context: Context): Boolean

    /**
     * 设备设置
     * @param context Context
     * @return Boolean
     */
    fun openDeviceSettings(context: Context): Boolean

    /**
     * 电池设置
     * @param context Context
     * @return Boolean
     */
    fun openBatterySettings(context: Context): Boolean

}
