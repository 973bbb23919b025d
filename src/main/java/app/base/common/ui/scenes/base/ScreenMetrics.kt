package app.base.common.ui.scenes.base

/** The launch window's offsets for the red-packet page: none, as the other flow factories give. */
object ScreenMetrics {
    @JvmStatic
    fun defaultOffset(): Int = 0
}
