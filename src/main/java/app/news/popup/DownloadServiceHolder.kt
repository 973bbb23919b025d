package app.news.popup

import app.ad.splash.data.AdChecker
import app.launcher.model.AppInfo
import app.launcher.model.MenuEntry
import java.util.concurrent.atomic.AtomicReference

/**
 * The unused installation-packages scene: the packages its load step found (unusedApps; currentUnusedApps() and
 * history() read them), the package picked (selectedInfo) and its card, which the steps update (popup(), summary()).
 * Written from its steps (UnusedAppNotifier, ClearCacheAction); the scene that runs them is not in the first commit.
 */
abstract class DownloadServiceHolder : AdChecker() {

    @JvmField
    val unusedApps: AtomicReference<List<AppInfo>?> = AtomicReference()

    @JvmField
    val selectedInfo: AtomicReference<AppInfo?> = AtomicReference()

    fun currentUnusedApps(): List<AppInfo>? = unusedApps.get()

    fun history(): List<AppInfo>? = unusedApps.get()

    fun popup(): MenuEntry = card()

    fun summary(): MenuEntry = card()
}
