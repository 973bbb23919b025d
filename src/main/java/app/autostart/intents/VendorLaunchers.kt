package app.autostart.intents

import settings.launcher.DefaultSettingsLauncher

/*
 * The settings launchers the cache factory picks by device maker (CacheFactory.createCache). The first commit gives
 * no maker-specific page for any of them, so each opens the default settings pages.
 */

/** The launcher on the fourth maker's devices (DeviceChecks.isVendorD). */
class AutostartLauncherPrimary : DefaultSettingsLauncher()

/** The launcher on the first maker's devices (DeviceChecks.isVendorA). */
class AutostartLauncherSecondary : DefaultSettingsLauncher()

/** The launcher on the second maker's devices (DeviceChecks.isVendorB). */
class VendorSettingsOpener : DefaultSettingsLauncher()

/** The launcher on the third maker's devices (DeviceChecks.isVendorC). */
class VendorSettingsOpenerAlt : DefaultSettingsLauncher()
