package app.main.core.popup.ad.pool

/**
 * One popup ad of the pool: where it is placed (its type, and the flow step it opens as its target), its priority and
 * whether it is ready to show. Written from the popup step factory, which picks the ready ads of type 1 with the highest
 * priority.
 */
open class AdChecker(
    @JvmField val placement: Placement,
    @JvmField var priority: Int = 0,
) {
    @JvmField
    var ready: Boolean = false

    /** Whether the ad can be shown now (the argument, a host, is not needed to tell). */
    open fun isReady(host: Any?): Boolean = ready

    class Placement(@JvmField val type: Int, @JvmField val target: Int)
}
