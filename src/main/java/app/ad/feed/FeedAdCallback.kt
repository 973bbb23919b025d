package app.ad.feed

import ads.splash.loader.SplashAdLoader
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ad.view.binding.AdViewCreator
import app.model.Consumer
import app.startup.tasks.ConfigTags
import app.ui.host.api.ScreenListener
import app.ui.host.api.ViewHost

/** Told of the ad that a feed page's error view loads (PagedFeedObserver): it logs each of the ad's results. */
object FeedAdCallback : Consumer<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        ConfigTags.tag.d(result)
    }
}

/**
 * Loads the ad of [placementId] into [host] as [viewBinder] lays it out, for as long as [owner] lives: the shown ad
 * is closed when the owner is destroyed. Its results go to [listener].
 */
fun SplashAdLoader.load(
    placementId: String,
    host: ViewHost,
    owner: LifecycleOwner,
    viewBinder: AdViewCreator?,
    listener: Consumer<AdResult<AdRequest>>
): ScreenListener? {
    val screen = load(placementId, host, null, viewBinder, listener)
    if (screen != null) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                screen.close()
            }
        })
    }
    return screen
}
