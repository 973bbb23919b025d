package app.base.activity

/** A page that keeps whether an ad is showing over it; a page's ad handler clears it once the ad is closed. */
interface AdAwareActivity {
    fun setAdShowing(showing: Boolean)
}
