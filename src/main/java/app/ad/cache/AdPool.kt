/*
 * Keeps per-key lists of loaded native ad holders and answers whether an ad can be shown and which
 * one to show. Lists in adsByKey are keyed by an AdParameter's value. getUnlockedAds drops entries
 * whose lock status is 1, and pickBestAd takes the highest ecpm among the rest. When that yields
 * nothing, it falls back to the ready param that ADManager holds under the parameter's name.
 * isAvailable removes discarded holders from the shared map before deciding, so it changes state
 * that pickBestAd and getUnlockedAds read. One lazily created instance is shared through
 * getInstance.
 */
package app.ad.cache

import ad.source.config.AdSourceHelper
import ads.splash.loader.ScreenController
import ads.splash.loader.AdLogTag
import app.ad.logging.NativeAdHolder
import app.ad.request.AdParameter
import app.ad.request.ParameterList
import app.log3.TaggedLogger
import app.sdk.ads.manager.AdManager
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADManager

class AdPool {
    /**
     * 按广告位key存储的广告队列
     */
    @JvmField
    val adsByKey = mutableMapOf<String, MutableList<NativeAdHolder>>()

    /**
     * 获取最好ecpm的广告
     */
    fun pickBestAd(param: AdParameter): NativeAdHolder? {
        var bestAd: NativeAdHolder? = null
        // When the source is unavailable, cached holders are skipped and the fallback is used
        // without any status update.
        val available = AdSourceHelper.isAdAvailable(param)
        if (available) {
            // A missing or empty list yields null. On equal ecpm, maxByOrNull keeps the first
            // holder in list order.
            getUnlockedAds(param.value)?.maxByOrNull {
                it.ecpm
            }?.let {
                bestAd = it
            }
        }
        if (bestAd == null) {
            AdManager.getInstance()
            // The fallback wraps ADManager's ready param for this name in a new holder. If nothing
            // is ready, the result stays null.
            ADManager.getInstance().getReadyParam(param.name)?.let {
                if (available) {
                    // Only an available source is marked SHOW_SUCCESS when the fallback param is
                    // used.
                    AdSourceHelper.updateStatus(it, AdStatus.SHOW_SUCCESS)
                }
                bestAd = NativeAdHolder(param, it)
            }
        }
        return bestAd
    }

    /**
     * 缓存是否准备好
     */
    fun hasReadyAd(param: AdParameter): Boolean {
        AdManager.getInstance()
        return ADManager.getInstance().isADReady(param.name)
    }

    /**
     * 获取列表中按优先级获取广告位配置
     */
    fun getPlacements(parameterList: ParameterList, priority: Int): List<AdParameter>? {
        // Priority 1 reads extraKeys and 2 reads tags. Any other value, including 0 or a negative,
        // reads argNames. An empty name list returns null. Names that find no parameter at this
        // priority are dropped, so the result can still be empty.
        return  when(priority) {
            1 -> {
                ScreenController.instance.extraKeys
            }
            2 -> {
                ScreenController.instance.tags
            }
            else -> {
                ScreenController.instance.argNames
            }
        }.let { names ->
            if (names.isEmpty()) null else names.mapNotNull { name ->
                parameterList.find(name, priority)
            }
        }
    }

    /**
     * 是否有可用的广告
     */
    fun isAvailable(param: AdParameter): Boolean {
        var result = false
        // For an unavailable source, only ADManager's ready state decides.
        if (AdSourceHelper.isAdAvailable(param)) {
            // When ADManager already has a ready ad, the cached list is neither pruned nor
            // checked.
            if (!hasReadyAd(param)) {
                adsByKey[param.value]?.let {
                    if (it.isNotEmpty()) {
                        // Removing through the iterator lets the list shrink during the loop
                        // without a ConcurrentModificationException.
                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (next.adParam.isDiscarded()) {
                                val tag = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 201)
                                val builder = StringBuilder()
                                o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o00Ooo(byteArrayOf(), 189, builder, param.value)
                                // Logs the key and the discarded holder's ecpm, then releases the
                                // holder and removes it from the pool.
                                TaggedLogger.info(
                                    AdLogTag,
                                    tag,
                                    builder.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 94)).append(next.ecpm).toString()
                                )
                                next.release()
                                iterator.remove()
                            }
                        }
                    }
                }
                // Only unlocked entries count. For example, a list of two holders that both have
                // lock status 1 returns false.
                if (getUnlockedAds(param.value).isNullOrEmpty()) {
                    return false
                }
            }
            result = true
        } else {
            result = hasReadyAd(param)
        }
        return result
    }

    /**
     * 获取可用的广告
     */
    fun getUnlockedAds(key: String) : MutableList<NativeAdHolder>? {
        // Returns a new filtered list, so edits to it leave adsByKey unchanged. Returns null when
        // the key has no entry.
        return adsByKey[key]
            ?.filter { it.adParam.getLockStatus() != 1 }
            ?.toMutableList()
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * instance.
         */
        @get:JvmName("lazyInstance") private val instance by lazy { AdPool() }
        fun getInstance(): AdPool {
            return instance
        }
    }
}
