package app.feature.core.ad.state

import android.util.Log

/** The phrase game's interstitial ad state: it hears that the ad was shown. */
object AdState {
    fun onComplete() {
        Log.i(AdState::class.java.simpleName, "onComplete")
    }
}
