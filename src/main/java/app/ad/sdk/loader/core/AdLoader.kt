package app.ad.sdk.loader.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import ads.splash.loader.SplashAdLoader
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ad.sdk.functions.StateConsumer
import app.model.Consumer
import app.ui.host.api.ScreenListener
import app.ui.host.api.ViewHost

/**
 * The ad loader in the call form the lock news page uses: loads the named ad into the template through the app's ad
 * loader (SplashAdLoader.loadAdWithSize), posts each result to [load]'s live state and hands it to the state consumer.
 */
class AdLoader private constructor() {

    fun load(
        adName: String,
        adUITemplate: ViewHost,
        lifeCycleOwner: LifecycleOwner,
        loadStateLiveData: MutableLiveData<AdResult<AdRequest>>,
        stateConsumer: StateConsumer<AdResult<AdRequest>>
    ): ScreenListener? =
        SplashAdLoader.getInstance().loadAdWithSize(adName, adUITemplate, consumer = object : Consumer<AdResult<AdRequest>> {
            override fun accept(t: AdResult<AdRequest>?) {
                if (t == null) return
                loadStateLiveData.postValue(t)
                stateConsumer.accept(t)
            }
        })

    companion object {
        private val loader by lazy { AdLoader() }

        @JvmStatic
        fun instance(): AdLoader = loader
    }
}
