package app.news.popup

import androidx.fragment.app.Fragment
import app.ad.splash.data.AdChecker
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry
import app.model.ResultCallback

/**
 * A news popup scene in the form the installation-packages scene (TabSetup) is written: its card, made once by
 * [createDefaultEntry] and kept ([menuEntry]), the load of its items ([loadItems]) and the check that there are
 * enough of them to show ([hasEnoughItems]), the steps it runs ([buildTabs]) and the page that shows it (which hands
 * its result to the callback). Its page shows no picture.
 */
abstract class PackageSceneBase : AdChecker() {
    val menuEntry: MenuEntry by lazy { createDefaultEntry() }

    abstract fun createDefaultEntry(): MenuEntry

    abstract suspend fun loadItems(target: Any?): Boolean

    abstract fun buildTabs(): AppGroup

    abstract fun hasEnoughItems(target: Any?): Boolean

    abstract fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment

    override fun card(): MenuEntry = menuEntry

    override fun imageRes(): Int = 0
}
