package app.news

import androidx.fragment.app.Fragment
import app.launcher.model.MenuEntry
import app.model.ResultCallback

/**
 * A news popup scene in the form the Wi-Fi disconnect tip (app.news.popup.WifiDisconnectTip) is written: its picture
 * (getLayoutId()), its card, made once by [createConfig] and kept ([menuEntry]), the page that shows it (which hands
 * its result to the callback) and the check that it can show now.
 */
abstract class AdChecker : app.ad.splash.data.AdChecker() {
    val menuEntry: MenuEntry by lazy { createConfig() }

    abstract fun getLayoutId(): Int

    abstract fun createConfig(): MenuEntry

    abstract fun createFragment(callback: ResultCallback<Fragment, Boolean>): Fragment

    abstract fun canShow(param: Any?): Boolean

    override fun card(): MenuEntry = menuEntry

    override fun imageRes(): Int = getLayoutId()
}
