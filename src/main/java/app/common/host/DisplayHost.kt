package app.common.host

/** A page that shows a display of its own, which the ad session's start tells whether it is showing. */
interface DisplayHost {
    fun setShowing(showing: Boolean)
}
