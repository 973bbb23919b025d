package app.ad.splash.data

import app.launcher.model.MenuEntry

/**
 * The scene that an ad page shows (AdViewModel.adConfig): the base of the popup scenes. Its current steps are what
 * the popup scenes loop (PopupScenesLoop) runs one after another; a scene with none gives null. The scene pages show
 * its card ([card]: content, info, getConfig(), resultContent() are the names they read it by) and its picture
 * ([imageRes]: iconRes, getImageRes()).
 */
abstract class AdChecker {

    /** One step of a scene: the loop sets [priority] 2 while it runs [action] and 3 once it is done. */
    abstract class Step {
        var priority: Int = 0

        abstract suspend fun action()
    }

    /** The steps a scene runs now. */
    class Steps(val items: List<Step>)

    open fun current(): Steps? = null

    /** The card the scene pages show: its texts, type and button. */
    abstract fun card(): MenuEntry

    /** The scene's picture (a drawable). */
    abstract fun imageRes(): Int

    val content: MenuEntry get() = card()

    val info: MenuEntry get() = card()

    fun getConfig(): MenuEntry = card()

    fun resultContent(): MenuEntry = card()

    val iconRes: Int @JvmName("iconResId") get() = imageRes()

    fun getImageRes(): Int = imageRes()
}
