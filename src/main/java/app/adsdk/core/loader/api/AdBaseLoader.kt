package app.adsdk.core.loader.api

import ads.splash.loader.SplashAdLoader
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.model.Consumer
import app.ui.host.api.ViewHost

/** The ad loader as the embedded-ad display calls it: the app's ad loader (SplashAdLoader). */
class AdBaseLoader private constructor() {

    /** Loads the ad [placementId] into [host]; [ac] gets its results. */
    fun load(placementId: String, host: ViewHost, ac: Consumer<in AdResult<AdRequest>>) {
        SplashAdLoader.instance.load(placementId, host, consumer = Consumer { ac.accept(it) })
    }

    companion object {
        private val instance by lazy { AdBaseLoader() }

        @JvmStatic
        fun instance(): AdBaseLoader = instance
    }
}
