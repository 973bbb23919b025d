/*
 * Loads ads into a view container and reports their lifecycle to a plain callback as AdStatus
 * values. loadAd hands the request to the SplashAdLoader singleton, wrapping the container with
 * ViewHostFactory and the callback in an AdStatusConsumer. showAd builds a listener that records
 * an AdViewRegistry entry before forwarding each event. Depending on AppProxy.isEnabled(), showAd
 * either shows a presenter on the target with that listener or fires reward and then close at
 * once.
 */
package ad.listener

import android.view.ViewGroup
import app.bootstrap.AppProxy
import app.bootstrap.ListenerDispatcher
import ads.splash.loader.SplashAdLoader
import app.ui.host.impl.ViewHostFactory
import ads.splash.loader.ScreenController
import app.ad.view.binding.AdViewCreator
import app.about.feedback.dialog.AdPresenterFactory
import app.about.feedback.dialog.DialogArgs
import strings.codec.StringDecoder as StringCodec
import app.common.log.Logger.AdViewRegistry
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.random.Random
import lib.listener.AdLoadListener
import lib.request.options.AdRequestOptions
import strings.codec.StringDecoder
import lib.target.api.AdTarget

object AdLoader {
    /**
     * The creator defaults to a new AdRequestOptions. The callback receives only the status of
     * each result, never its payload.
     */
    fun loadAd(
        id: String,
        container: ViewGroup,
        listener: AdLoadListener,
        creator: AdViewCreator = AdRequestOptions(),
        callback: (AdStatus) -> Unit,
    ) {
        SplashAdLoader.getInstance().load(
            id,
            ViewHostFactory.create(container),
            listener,
            creator,
            consumer = AdStatusConsumer(callback),
        )
    }

    /** The same load, under the parameter names the gift dialog passes. */
    fun loadAd(adId: String, adContainer: ViewGroup, owner: AdLoadListener, clickTarget: (AdStatus) -> Unit) =
        loadAd(adId, adContainer, owner, callback = clickTarget)

    /**
     * One call can deliver several statuses in sequence. With the switch on, the callback always
     * gets REWARD followed by CLOSE, synchronously, before this method returns.
     */
    fun showAd(id: String, target: AdTarget, callback: (AdStatus) -> Unit) {
        val listener = object : AdListenerBase() {
            override fun onLoadEnd() {
                // Every override follows this shape: record a decoded value under the same
                // registry key, then invoke the callback with the status that matches the event.
                AdViewRegistry.get(StringCodec.decode(byteArrayOf(), 64)).record(StringDecoder.decode(byteArrayOf(), 34))
                callback.invoke(AdStatus.LOAD_END)
            }

            override fun onClick() {
                AdViewRegistry.get(StringCodec.decode(byteArrayOf(), 64)).record(StringCodec.decode(byteArrayOf(), 160))
                callback.invoke(AdStatus.CLICK)
            }

            override fun onClose() {
                AdViewRegistry.get(StringCodec.decode(byteArrayOf(), 64)).record(StringCodec.decode(byteArrayOf(), 168))
                callback.invoke(AdStatus.CLOSE)
            }

            override fun onError(error: String) {
                AdViewRegistry.get(StringCodec.decode(byteArrayOf(), 64)).record(StringCodec.decode(byteArrayOf(), 103))
                callback.invoke(AdStatus.ERROR)
            }

            override fun onLoadSuccess() {
                AdViewRegistry.get(StringCodec.decode(byteArrayOf(), 64)).record(StringDecoder.decode(byteArrayOf(), 210))
                callback.invoke(AdStatus.LOAD_SUCCESS)
            }

            override fun onReward() {
                AdViewRegistry.get(StringCodec.decode(byteArrayOf(), 64)).record(StringCodec.decode(byteArrayOf(), 230))
                callback.invoke(AdStatus.REWARD)
            }

            override fun onNormal() {
                AdViewRegistry.get(StringCodec.decode(byteArrayOf(), 64)).record(StringCodec.decode(byteArrayOf(), 149))
                callback.invoke(AdStatus.NORMAL)
            }
        }

        //开关控制发放
        val enable = AppProxy.isEnabled()
        // The screen-view notice goes out only when the switch is on, and it is sent before any
        // reward is granted.
        if (enable) {
            ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 109))
        }
        val position = ScreenController.getInstance().findHost(id)
        if (position != null) {
            position.type
        }
        // With the switch off, the listener reaches the presenter through DownloadServiceHolder.
        // The show tag is a decoded prefix plus a random integer from 1 to 100 inclusive, for
        // example the prefix followed by 42.
        if (!enable) {
            val presenter = AdPresenterFactory.create(
                DialogArgs(id, true, false, true),
                DownloadServiceHolder(listener),
            )
            // decode the prefix bytes in place
            presenter.show(
                target,
                StringDecoder.decode(byteArrayOf(), 27) + (1..100).random(Random),
            )
        } else {
            // Reward is fired before close, so the callback sees REWARD before CLOSE.
            listener.onReward()
            listener.onClose()
        }
    }

    @JvmField
    var counter = 0
}
