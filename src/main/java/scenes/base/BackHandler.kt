package scenes.base

/** A page that its fragments can leave through its back action. */
interface BackHandler {
    fun navigateBack()
}
