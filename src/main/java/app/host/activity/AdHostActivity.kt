package app.host.activity

/** A page that hosts an ad and is told whether the ad is still active. */
interface AdHostActivity {
    fun setAdActive(active: Boolean)
}
