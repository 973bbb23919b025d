package base.core.common.metrics

/** The launch window's offsets for the ad-flow pages: none, as the other flow factories give. */
object ScreenMetrics {
    @JvmStatic
    fun range(): Int = 0
}
