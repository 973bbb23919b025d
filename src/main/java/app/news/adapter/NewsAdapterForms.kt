package app.news.adapter

import android.view.View
import android.widget.ImageView
import ads.splash.loader.SplashAdLoader
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ad.view.binding.AdViewCreator
import app.model.Consumer
import app.ui.host.api.ScreenListener
import app.ui.host.api.ViewHost
import app.ui.session.ViewSnapshot
import image.transition.animate.ImageViewAnimator
import sdk.ads.AdLoadListener

/* The call forms the news rows use for the image loader, the row snapshot and the ad loader. */

/** The image loader itself (its one instance). */
internal fun ImageViewAnimator.Companion.create(): ImageViewAnimator = instance
internal fun ImageViewAnimator.Companion.getInstance(): ImageViewAnimator = instance

/** Loads the image into the view at the default sizes. */
internal fun ImageViewAnimator.animate(view: ImageView, value: Any): Boolean = animateAt(view, value)
internal fun ImageViewAnimator.animateWithDefaults(view: ImageView, value: Any): Boolean = animateAt(view, value)

/** A row's snapshot under the names the rows give its parts: key, anchor view, top and bottom views. */
internal fun ViewSnapshot(sectionName: String, rootView: View, interestViews: List<View?>, interactions: List<View>) =
    ViewSnapshot(sectionName, rootView, interestViews.filterNotNull(), interactions)

/** The ad row's load with its result consumer named as the row names it. */
internal fun SplashAdLoader.create(
    placementId: String, host: ViewHost, owner: AdLoadListener?, viewBinder: AdViewCreator?,
    clickListener: Consumer<AdResult<AdRequest>>
): ScreenListener? = create(placementId, host, owner, viewBinder, callback = clickListener)

/** Shows the row's ad again in its new host; a key with no ad view shows none. */
internal fun ScreenListener.onEvent(host: ViewHost, binder: AdViewCreator?): Boolean =
    if (binder == null) false else onEvent(host, binder)
