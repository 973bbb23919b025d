package app.ui.host

/** A page that can be told whether the user may dismiss it (the ad page's status handler stops it once its ad shows). */
interface StatusListener {
    fun setDismissible(dismissible: Boolean)
}
