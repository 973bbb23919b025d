package app.tools.menu

import android.content.Context
import androidx.lifecycle.ViewModel
import app.net.util.ScopeUtil
import kotlinx.coroutines.Job
import app.cache3.CacheFactory
import settings.launcher.SettingsLauncher

/*
 * The tools view model's calls in the forms it writes: the settings launcher of this device comes from the factory
 * (CacheFactory.createCache().flashlight), and each tool opens one settings page through it, the result telling
 * whether the page opened. Pairing of tool and page, by the tool's meaning and the launcher's notes: album = the
 * album (openGallery), parameters = the device settings, font = the system settings; the others are guesses:
 * weather = the component page, calendar = the media page, data flow = the battery page, alarm = the app settings.
 */

fun CacheFactory.Companion.createCache(): CacheFactory = getInstance()

val CacheFactory.flashlight: SettingsLauncher
    get() = createCache()

/** Weather (111). */
fun SettingsLauncher.isTorchSupported(context: Context): Boolean = openComponentSettings(context)

/** Calendar (211). */
fun SettingsLauncher.isTorchOn(context: Context): Boolean = openMediaSettings(context)

/** Data flow (311). */
fun SettingsLauncher.isInstalled(context: Context): Boolean = openBatterySettings(context)

/** Phone parameters (411). */
fun SettingsLauncher.isEnabled(context: Context): Boolean = openDeviceSettings(context)

/** Font size (611). */
fun SettingsLauncher.isRunning(context: Context): Boolean = openSystemSettings(context)

/** Alarm (711). */
fun SettingsLauncher.isPermitted(context: Context): Boolean = openAppSettings(context)

/** Album (811). */
fun SettingsLauncher.isSupported(context: Context): Boolean = openGallery(context)

/** The tools page: the tile click listener's owner is the page itself. */
typealias FileOpenHost = com.vellafen.sceneslib.ui.scenes.model.tools.ToolsFragment

/** Launches [launch] in [viewModel]'s scope, in the call form the tools code uses (ScopeUtil's launchScoped). */
fun <T> ScopeUtil.launchScoped(viewModel: ViewModel, launch: suspend () -> T): Job = with(this) { viewModel.launchScoped(launch) }
