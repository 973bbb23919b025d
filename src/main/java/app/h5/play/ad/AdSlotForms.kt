package app.h5.play.ad

import android.view.ViewGroup
import ads.splash.loader.ScreenController
import ads.splash.loader.SplashAdLoader
import app.ad.model.AdResult
import app.ad.request.AdParameter
import app.ad.request.AdRequest
import app.model.Consumer
import lib.listener.AdLoadListener
import app.ui.host.api.ScreenListener

/** The H5 page's ad layout names the screen's ad parameter lookup (findHost) and the in-view load (loadAdInView) so. */
fun ScreenController.findConfig(placement: String): AdParameter? = findHost(placement)

fun SplashAdLoader.loadAdIntoView(placement: String, group: ViewGroup, owner: AdLoadListener, consumer: Consumer<AdResult<AdRequest>>): ScreenListener? =
    loadAdInView(placement, group, owner, consumer)
