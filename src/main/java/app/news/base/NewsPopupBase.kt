package app.news.base

import app.ad.splash.data.AdChecker
import app.launcher.model.AppGroup
import app.launcher.model.MenuEntry

/**
 * A news popup scene in the form the chat-cache popup (app.news.popup.NewsPopupViewModel) is written: its card, made
 * once by [createItem] and kept ([menuEntry]), its icon, its load of what it offers to clean and the check that there is
 * enough of it, and the steps it runs ([buildState]).
 */
abstract class NewsPopupBase : AdChecker() {
    private var entry: MenuEntry? = null

    fun menuEntry(): MenuEntry = entry ?: createItem().also { entry = it }

    abstract fun createItem(): MenuEntry

    abstract fun getIconRes(): Int

    abstract suspend fun loadItems(arg: Any?): Boolean

    abstract fun isCacheFull(arg: Any?): Boolean

    abstract fun buildState(): AppGroup

    override fun card(): MenuEntry = menuEntry()

    override fun imageRes(): Int = getIconRes()
}
