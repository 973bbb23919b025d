package app.news.popup.scenes.core.checker

import androidx.fragment.app.Fragment
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry
import app.model.ResultCallback

/**
 * A news popup scene in the form the low-battery popup (app.news.popup.BatteryScenesPopup) is written: its picture
 * (getPopupLayout()), its card, made once by [createConfig] and kept ([popupConfig]), the check that it should show
 * now ([checkBatteryLevel], which may fill the card's data), its steps ([createScenes]) and the page that shows it
 * (which hands its result to the callback).
 */
abstract class AdChecker : app.ad.splash.data.AdChecker() {
    private val menuEntry: MenuEntry by lazy { createConfig() }

    abstract fun getPopupLayout(): Int

    abstract fun createConfig(): MenuEntry

    abstract suspend fun checkBatteryLevel(scenes: Any): Boolean

    abstract fun createScenes(): AppGroup

    abstract fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment

    fun popupConfig(): MenuEntry = menuEntry

    override fun card(): MenuEntry = menuEntry

    override fun imageRes(): Int = getPopupLayout()
}
