package app.ads.core.loader.impl

import androidx.lifecycle.LifecycleOwner
import ads.splash.loader.SplashAdLoader
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ad.view.binding.AdViewCreator
import app.model.Consumer
import app.ui.host.api.ScreenListener
import app.ui.host.api.ViewHost

/**
 * The ad loader under the name and call form the unlock red-packet page uses: it loads the ad into the host through
 * the app's ad loader (SplashAdLoader.loadAdWithSize), which keeps no lifecycle of its own.
 */
class AdLoader private constructor() {

    fun loadAdWithSize(
        adKey: String,
        adHost: ViewHost,
        lifecycleOwner: LifecycleOwner,
        adViewHolder: AdViewCreator? = null,
        callback: Consumer<AdResult<AdRequest>>
    ): ScreenListener? =
        SplashAdLoader.getInstance().loadAdWithSize(adKey, adHost, adViewCreator = adViewHolder, consumer = callback)

    companion object {
        private val loader by lazy { AdLoader() }

        @JvmStatic
        fun getInstance(): AdLoader = loader
    }
}
