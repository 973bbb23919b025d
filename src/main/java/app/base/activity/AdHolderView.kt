package app.base.activity

/** A page that holds an ad and closes itself once the ad is done, unless told otherwise. */
interface AdHolderView {
    fun setAutoClose(autoClose: Boolean)
}
