package app.news

import androidx.fragment.app.Fragment
import app.ad.splash.data.AdChecker
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry
import app.model.ResultCallback

/**
 * A news popup scene in the form the battery drain popup (app.news.popup.NewsPopupTabs) is written: its picture
 * (getTitleResId()), its card, made once by [createConfig] and kept ([menuEntry]), its steps ([buildSection]) and the
 * page that shows it (which hands its result to the callback).
 */
abstract class NewsPopupBase : AdChecker() {
    val menuEntry: MenuEntry by lazy { createConfig() }

    abstract fun getTitleResId(): Int

    abstract fun createConfig(): MenuEntry

    abstract fun buildSection(): AppGroup

    abstract fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment

    override fun card(): MenuEntry = menuEntry

    override fun imageRes(): Int = getTitleResId()
}
