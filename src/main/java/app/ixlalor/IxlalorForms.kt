package app.ixlalor

import ads.splash.loader.SplashAdLoader
import androidx.lifecycle.LifecycleOwner
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ad.view.binding.AdViewCreator
import app.ads.core.loader.impl.AdLoader
import app.gallery.preview.databinding.VideoDialogBinding
import app.model.Consumer
import app.ui.host.api.ScreenListener
import app.ui.host.api.ViewHost

/** The dismiss listener's dialog is the recycle confirm dialog that sets it. */
typealias ClickTarget = RecycledConfirmDialog

/** The tip dialog of this package whose close reports a screen event: the guide dialog. */
typealias TipDialog = IxlaLorDialog

/** The preview's binding as its stop listener reads it. */
fun VideoPreviewFragment.Companion.getBinding(fragment: VideoPreviewFragment): VideoDialogBinding = fragment.binding

/** The ad load in the call form the recycle confirm dialog uses (with its lifecycle), as the ad pages' loader takes it. */
fun SplashAdLoader.loadAdWithSize(
    ads: String,
    host: ViewHost,
    lifecycleOwner: LifecycleOwner,
    adViewCreator: AdViewCreator?,
    consumer: Consumer<AdResult<AdRequest>>
): ScreenListener? = AdLoader.getInstance().loadAdWithSize(ads, host, lifecycleOwner, adViewCreator, consumer)
