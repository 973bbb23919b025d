/*
 * A singleton splash-ad facade that implements SplashAdContract by forwarding each call to a
 * delegate kept in ValueHolder's value, which is set to an AdManagerImpl when the instance is
 * first built. The convenience overloads build an AdRequest, wrap an Activity or ViewGroup in a
 * ViewHost where needed, and all end in loadAd, so its null check and logging cover every loading
 * path. When no delegate is set, loadAd and showAd report an ERROR AdResult to the consumer and
 * return null or false. In the same case, setMuted and isAdReady only log and return false.
 */
package ads.splash.loader

import android.app.Activity
import android.view.ViewGroup
import app.ui.host.impl.ActivityHost
import app.ui.host.impl.ViewGroupHost
import app.ui.host.api.ScreenListener
import app.ui.host.api.ViewHost
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ad.view.binding.AdViewCreator
import ad.session.manager.AdManagerImpl
import app.model.Consumer
import app.network2.ValueHolder
import strings.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import lib.listener.AdLoadListener
import strings.codec.StringDecoder as StringCipher

class SplashAdLoader private constructor() : ValueHolder<SplashAdContract>(), SplashAdContract {

    companion object {
        /**
         * The default lazy delegate is synchronized, so the object is built once, and its delegate
         * is assigned inside also before any caller can see the instance.
         */
        val instance: SplashAdLoader by lazy { SplashAdLoader().also { it.value = AdManagerImpl() } }
        /**
         * Java callers see this as instanceOf(); this, get() and instance all return the same
         * lazily built object.
         */
        @JvmName("instanceOf") fun getInstance(): SplashAdLoader = instance
        fun get(): SplashAdLoader = instance
    }

    override fun loadAd(request: AdRequest, host: ViewHost, consumer: Consumer<AdResult<AdRequest>>): ScreenListener? {
        AdLogTag.info(StringDecoder.decode(byteArrayOf(), 137), StringDecoder.decode(byteArrayOf(), 255) + request)
        // Reading value once into a local lets the null check and the forwarded call use the same
        // delegate, even if value is replaced between them.
        val loader = value
        if (loader == null) {
            // The failure is delivered through the consumer instead of being thrown, so callers
            // must handle the ERROR status as well as a null listener.
            consumer.accept(AdResult(request, AdStatus.ERROR, StringCipher.decode(byteArrayOf(), 192)))
            return null
        }
        // The caller's consumer goes to the delegate wrapped in a ChainedConsumer, and whatever
        // listener the delegate returns is passed straight back.
        return loader.loadAd(request, host, ChainedConsumer(consumer))
    }

    /**
     * Lets callers write SplashAdLoader.instance() and get the same object back.
     */
    operator fun invoke(): SplashAdLoader = this

    fun load(placementId: String, host: ViewHost, owner: AdLoadListener? = null, viewBinder: AdViewCreator? = null, consumer: Consumer<AdResult<AdRequest>>): ScreenListener? =
        loadAd(AdRequest(placementId, owner, viewBinder), host, consumer)

    /**
     * Same as load, but every argument must be given explicitly.
     */
    fun create(placementId: String, host: ViewHost, owner: AdLoadListener?, viewBinder: AdViewCreator?, callback: Consumer<AdResult<AdRequest>>): ScreenListener? =
        load(placementId, host, owner, viewBinder, callback)

    fun loadAdInActivity(
        ads: String,
        activity: Activity,
        adListener: AdLoadListener,
        consumer: Consumer<AdResult<AdRequest>>
    ): ScreenListener? {
        return loadAd(AdRequest(ads, adListener), ActivityHost(activity), consumer)
    }

    /**
     * 显示广告，不关心结果
     */
    fun showAd(placementId: String): Boolean {
        // NoOpConsumer drops every result, so the returned Boolean is the only sign of failure.
        return showAd(placementId, NoOpConsumer)
    }

    /** Loads and shows the ad of [placementId] in [container]; its statuses go to [consumer] as AdResult. */
    @Suppress("UNCHECKED_CAST")
    fun <T> showAd(placementId: String, container: ViewGroup, owner: androidx.lifecycle.LifecycleOwner, consumer: Consumer<T>): ScreenListener? =
        loadAd(AdRequest(placementId), ViewGroupHost(container), consumer as Consumer<AdResult<AdRequest>>)

    override fun showAd(placementId: String, consumer: Consumer<AdResult<AdRequest>>): Boolean {
        AdLogTag.info(StringDecoder.decode(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 111) + placementId)
        val loader = value
        if (loader == null) {
            // No request exists on this path, so the error result carries a fresh AdRequest built
            // from the placement ID alone.
            consumer.accept(AdResult(AdRequest(placementId), AdStatus.ERROR, StringDecoder.decode(byteArrayOf(), 110)))
            return false
        }
        return loader.showAd(placementId, consumer)
    }

    /**
     * 加载广告到指定Host容器中
     *
     * @param ads 广告位ID
     * @param host 显示容器
     * @param width 广告宽度
     * @param height 广告高度
     * @param consumer 回调
     * @return 屏幕监听器
     */
    fun loadAdWithSize(
        ads: String,
        host: ViewHost,
        adListener: AdLoadListener? = null,
        adViewCreator: AdViewCreator? = null,
        width: Int = 320,
        height: Int = 0,
        consumer: Consumer<AdResult<AdRequest>>
    ): ScreenListener? {
        // The size is set after construction; for example, loadAdWithSize("p", host, consumer = c)
        // sends adWidth 320 and adHeight 0.
        val request = AdRequest(ads, adListener, adViewCreator).apply {
            adWidth = width
            adHeight = height

        }
        return loadAd(request, host, consumer)
    }

    fun loadAdInView(
        ads: String,
        group: ViewGroup,
        adListener: AdLoadListener,
        consumer: Consumer<AdResult<AdRequest>>
    ): ScreenListener? {
        return loadAd(AdRequest(ads, adListener), ViewGroupHost(group), consumer)
    }

    override fun setMuted(muted: Boolean): Boolean {
        val loader = value
        if (loader == null) {
            // With no delegate there is no consumer to notify, so the failure is only logged.
            AdLogTag.info(StringDecoder.decode(byteArrayOf(), 152), StringCipher.decode(byteArrayOf(), 190))
            return false
        }
        return loader.setMuted(muted)
    }

    /**
     * 创建请求后先交给 requestConsumer，再加载广告
     */
    fun loadAdWithRequestCallback(
        ads: String,
        host: ViewHost,
        adListener: AdLoadListener,
        requestConsumer: Consumer<AdRequest>,
        consumer: Consumer<AdResult<AdRequest>>
    ): ScreenListener? {
        val request = AdRequest(ads, adListener)
        // requestConsumer runs synchronously before loadAd, so any change it makes to the request
        // is already in place when the request is sent on.
        requestConsumer.accept(request)
        return loadAd(request, host, consumer)
    }

    override fun isAdReady(placementId: String): Boolean {
        val loader = value
        if (loader == null) {
            // Without a delegate, every placement is reported as not ready.
            AdLogTag.info(StringDecoder.decode(byteArrayOf(), 20), StringDecoder.decode(byteArrayOf(), 26))
            return false
        }
        return loader.isAdReady(placementId)
    }

}
