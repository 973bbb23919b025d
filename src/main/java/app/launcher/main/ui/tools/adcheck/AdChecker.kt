package app.launcher.main.ui.tools.adcheck

import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry

/**
 * A news popup scene in the form the phone-cooling popup (app.news.popup.PopupSectionProvider) is written: its picture,
 * its card, made once by [createConfig] and kept ([menuEntry]), and the steps it runs ([buildSections]).
 */
abstract class AdChecker : app.ad.splash.data.AdChecker() {
    val menuEntry: MenuEntry by lazy { createConfig() }

    abstract fun getResourceId(): Int

    abstract fun createConfig(): MenuEntry

    abstract fun buildSections(): AppGroup

    override fun card(): MenuEntry = menuEntry

    override fun imageRes(): Int = getResourceId()
}
