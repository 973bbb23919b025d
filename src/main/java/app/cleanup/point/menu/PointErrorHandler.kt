/*
 * Error callback that takes any Throwable and discards it, doing nothing.
 */
package app.cleanup.point.menu

object PointErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }
}
