/*
 * Wraps one ad request, described by an AdParameter, as a loader that reports its lifecycle
 * through dispatchStatus and keeps successful results in the shared AdPool. A timer starts when
 * the object is built, so onTimeout can end the request if nothing else concludes it. cacheAd is
 * the success path and appends a NativeAdHolder to the pool list for the host's pool key. load and
 * onTimeout are failure paths, and each ends with LOAD_END. load, cacheAd and markLoading log the
 * time elapsed since creation under cacheKey.
 */
package ad.impl.adapter

import app.ad.logging.NativeAdHolder
import app.ad.cache.AdPool
import ad.source.config.AdSourceHelper
import app.log3.TaggedLogger
import ads.splash.loader.AdLogTag
import app.ad.request.AdParameter
import app.sdk.ads.api.AdLoadError
import ad.sdk.api.callback.AdManager
import strings.codec.StringDecoder as StringOutline
import strings.codec.StringDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import strings.codec.StringDecoder as StringCipher

/**
 * 将广告持有者添加到缓存中 / Add ad holder to cache
 */
class CachedAdLoader(
    @JvmField val host: AdParameter,
    @JvmField val timeoutMillis: Long = 30000L
) : AdBaseLoader(), AdManager.AdEventListener {

    /**
     * Tag for every log line of this loader; it ends with the host's name and a closing bracket,
     * so lines from different hosts can be told apart.
     */
    @JvmField
    val cacheKey = "${StringCipher.decrypt(byteArrayOf(), 20)}${host.name}]"

    /**
     * Runs at construction, so the timeout window (30000 ms by default) counts from creation, not
     * from a call to load.
     */
    init {
        startTimer(timeoutMillis)
    }

    override fun load() {
        TaggedLogger.info(
            AdLogTag,
            cacheKey,
            StringOutline.finishWithDecoded(
                byteArrayOf(), 131,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 221)).append(elapsedSinceCreation())
            )
        )
        // LOAD_FAILED is sent only while the loader is not destroyed; LOAD_END and the timer
        // cancel below run either way.
        if(!destroyed.get()){
            dispatchStatus(AdStatus.LOAD_FAILED)
        }
        dispatchStatus(AdStatus.LOAD_END)
        cancelTimer()
    }

    fun reportError(error: AdLoadError) {
        TaggedLogger.info(
            AdLogTag, cacheKey, "${StringCipher.decrypt(byteArrayOf(), 193)}${error.message}"
        )
    }

    override fun cacheAd(data: ADParam?) {
        TaggedLogger.info(
            AdLogTag, cacheKey,
            StringOutline.finishWithDecoded(
                byteArrayOf(), 26,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 213)).append(elapsedSinceCreation())
            )
        )
        // The ad is pooled only when data is present and AdSourceHelper reports the host's source
        // available; otherwise nothing is stored, but LOAD_SUCCESS is still dispatched below.
        if(data != null && AdSourceHelper.isAdAvailable(host)){
            AdSourceHelper.updateStatus(data, AdStatus.SHOW_SUCCESS)
            val holder = NativeAdHolder(host, data)
            val pool = AdPool.getInstance()
            val poolKey = host.poolKey
            // 按键取出缓存列表，没有则新建 / Get the cached list for the key, create it if missing
            var holders = pool.cacheMap[poolKey]
            if (holders == null) {
                holders = ArrayList()
                pool.cacheMap[poolKey] = holders
            }
            // Repeated calls for the same pool key append rather than replace, so one key can hold
            // several holders.
            holders.add(holder)
        }
        dispatchStatus(AdStatus.LOAD_SUCCESS)
    }

    override fun onTimeout() {
        TaggedLogger.info(
            AdLogTag, cacheKey, StringCipher.decrypt(byteArrayOf(), 152)
        )
        // Unlike load, this path sends LOAD_FAILED with a reason string and without checking
        // destroyed, then sends LOAD_END.
        dispatchStatus(AdStatus.LOAD_FAILED, StringDecoder.decode(byteArrayOf(), 108))
        dispatchStatus(AdStatus.LOAD_END)

    }

    override fun logEvent(
        data: ADParam?, error: AdLoadError?
    ) {
        // Null data gives fixed text; otherwise the text joins the ad's position, type, strategy,
        // platform, id and ecpm. A null error appears as "null" in the log line.
        val showStatement =
            if (data == null) StringCipher.decrypt(byteArrayOf(), 91) else "${StringCipher.decrypt(byteArrayOf(), 105)}${data.positionName}${StringCipher.decrypt(byteArrayOf(), 11)}${data.type}${StringDecoder.decode(byteArrayOf(), 10)}${data.strategyName}${StringDecoder.decode(byteArrayOf(), 191)}${data.platformName}${StringDecoder.decode(byteArrayOf(), 156)}${data.id}${StringDecoder.decode(byteArrayOf(), 143)}${data.ecpm}"
        TaggedLogger.info(
            AdLogTag, cacheKey, "${StringDecoder.decode(byteArrayOf(), 250)}${showStatement}${StringDecoder.decode(byteArrayOf(), 250)}${error?.message}"
        )
    }

    /**
     * 标记缓存加载中 / Mark cache loading
     */
    fun markLoading(){
        TaggedLogger.info(
            AdLogTag,
            cacheKey,
            StringOutline.completeWithDecoded(
                byteArrayOf(), 151,
                StringBuilder().append(StringCipher.decrypt(byteArrayOf(), 177)).append(elapsedSinceCreation())
            )
        )
        // Only a status change; unlike load, it leaves the timer running.
        dispatchStatus(AdStatus.LOADING)
    }

}
