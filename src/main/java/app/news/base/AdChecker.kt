package app.news.base

import app.ad.splash.data.AdChecker
import app.bootstrap.ListenerDispatcher
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry

/**
 * A news popup scene in the form the battery time popup (app.news.popup.CountdownCard) is written: its picture
 * (getViewType()), its card, made once by [buildCard] and kept ([menuEntry]), its steps ([loadItems]) and the event
 * report its steps call ([reporter]: an event name reported through the app's event dispatcher).
 */
abstract class AdChecker : app.ad.splash.data.AdChecker() {
    val menuEntry: MenuEntry by lazy { buildCard() }

    abstract fun getViewType(): Int

    abstract fun buildCard(): MenuEntry

    abstract fun loadItems(): AppGroup

    fun reporter(): Reporter = Reporter

    override fun card(): MenuEntry = menuEntry

    override fun imageRes(): Int = getViewType()

    object Reporter {
        fun report(event: String) = ListenerDispatcher.onEvent(event)
    }
}
