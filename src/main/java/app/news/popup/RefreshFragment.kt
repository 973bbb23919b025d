package app.news.popup

import app.ad.splash.data.AdChecker
import app.launcher.model.AppInfo
import app.launcher.model.MenuEntry
import java.util.concurrent.atomic.AtomicReference

/**
 * The installation-package scene: the package its load step found (appInfo, which its steps call selectedInfo and
 * selection, and which the pre-install page shows), and its card, which the steps update (popup(), resultPanel()).
 * Written from its steps (EntryFinder, ClearSelectionTask) and its page (PreInstallFragment); the scene that fills it
 * in is not in the first commit.
 */
abstract class RefreshFragment : AdChecker() {

    @JvmField
    val appInfo: AtomicReference<AppInfo?> = AtomicReference()

    val selectedInfo: AtomicReference<AppInfo?> get() = appInfo

    val selection: AtomicReference<AppInfo?> get() = appInfo

    fun popup(): MenuEntry = card()

    fun resultPanel(): MenuEntry = card()
}
