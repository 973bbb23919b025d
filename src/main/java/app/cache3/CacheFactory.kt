/*
 * Picks the settings launcher for the current device. createCache runs the vendor checks in a
 * fixed order and returns a new launcher for the first match, or DefaultSettingsLauncher if none
 * match. The factory itself is shared through instanceLazy.
 */
package app.cache3

import app.autostart.intents.AutostartLauncherPrimary
import app.autostart.intents.AutostartLauncherSecondary
import app.autostart.intents.VendorSettingsOpener
import app.autostart.intents.VendorSettingsOpenerAlt
import app.device.DeviceChecks
import strings.codec.StringDecoder
import settings.launcher.DefaultSettingsLauncher
import settings.launcher.SettingsLauncher

class CacheFactory {
    companion object {
        // 单例实例
        val instanceLazy = lazy { CacheFactory() }

        // Decoded once when the class loads; the result is not kept
        init {
            StringDecoder.decode(byteArrayOf(), 165)
        }

        // 获取单例的函数
        fun getInstance(): CacheFactory {
            return instanceLazy.value
        }
    }

    fun createCache(): SettingsLauncher {
        // If more than one vendor check is true, the earliest branch wins.
        return when {
            DeviceChecks.isVendorA() -> AutostartLauncherSecondary()
            DeviceChecks.isVendorB() -> VendorSettingsOpener()
            DeviceChecks.isVendorC() -> VendorSettingsOpenerAlt()
            DeviceChecks.isVendorD() -> AutostartLauncherPrimary()
            else -> DefaultSettingsLauncher()
        }
    }
}
