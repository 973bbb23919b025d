package app.ad.splash.data

/**
 * The scene that an ad page shows (AdViewModel.adConfig): the base of the popup scenes. Its current steps are what
 * the popup scenes loop (PopupScenesLoop) runs one after another; a scene with none gives null.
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
}
