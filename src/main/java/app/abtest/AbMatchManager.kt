/*
 * Decides in the background whether the AB feature stays enabled by comparing the time elapsed
 * since ServerTime with the configured interval. refresh runs on the IO dispatcher, stores the
 * interval and the match result in AnalyticsTracker, and posts the outcome to enabledFlag.
 * isEnabled reads that flag unless the stored feature flag forces it off. A match or a skip
 * request turns the flag off.
 */
package app.abtest

import androidx.lifecycle.MutableLiveData
import app.bootstrap.AppProxy
import app.ntptime.OnlineTimeStore
import app.ntptime.ServerTime
import app.common.log.Logger
import common.storage.prefs.AnalyticsTracker
import strings.codec.StringDecoder as EncodedCheck
import strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import oOOO0O0.OooO0oO.oO0oOo00

object AbMatchManager {
    /** 默认刷新间隔(秒)。 */
    const val DEFAULT_INTERVAL_SECONDS = 86400L

    /** 日志前缀。 */
    val TAG = run {
        StringDecoder.decode(byteArrayOf(), 9)
    }

    /** 当前最新的刷新间隔(毫秒)，-1 表示尚未从远程配置中获取到有效值。 */
    private var REFRESH_INTERVAL_MS = -1L

    /**
     * Starts as true, so isEnabled has a value before the first refresh posts one. postValue
     * updates it asynchronously.
     */
    private val enabledFlag = MutableLiveData(true)

    var refreshIntervalMillis: Long
        get() = REFRESH_INTERVAL_MS
        set(value) {
            REFRESH_INTERVAL_MS = value
        }

    init {
        // Loading the object launches a refresh. With the interval still -1, that refresh posts
        // true unless AB is skipped.
        refresh()
    }

    /**
     * 根据服务器时间与起始时间判断刷新间隔是否已到，并保存判定结果。
     * 服务器时间不可用时沿用上一次的结果。
     */
    private fun evaluateMatch(): Boolean {
        val now = OnlineTimeStore.getOnlineTime()
        val start = ServerTime.getTime()
        val interval = refreshIntervalMillis
        var matched = false
        // An interval of 0 always matches. Example: with an interval of 86,400,000, a start of
        // 1,000 and a now of 86,401,000, the remaining time is 0, so it matches. A start of 0
        // never matches.
        if (interval != 0L) {
            if (now == 0L) {
                matched = AnalyticsTracker.getBoolean(AbKeys.PREFS_NET_TIME, false)
            } else if (start != 0L && interval - (now - start) <= 0L) {
                matched = true
            }
        } else {
            matched = true
        }
        Logger.d(TAG + oO0oOo00.o00O0oO(byteArrayOf(), 35) + matched
                + StringDecoder.decode(byteArrayOf(), 36) + refreshIntervalMillis + "]")
        AnalyticsTracker.putBoolean(AbKeys.PREFS_NET_TIME, matched)
        return matched
    }

    fun isEnabled(): Boolean {

        return if (AnalyticsTracker.getBoolean(AbKeys.FEATURE_FLAG_KEY, false)) {
            Logger.d(oO0oOo00.o00O0oO(byteArrayOf(), 245))
            false
        } else {
            EncodedCheck.matches(byteArrayOf(), 68, enabledFlag.value ?: true)
        }
    }

    fun refresh() {
        GlobalScope.launch(Dispatchers.IO) {
            var enabled = true
            if (!AppProxy.shouldSkipAb()) {
                val matched: Boolean
                if (refreshIntervalMillis < 0L) {
                    Logger.d(TAG + oO0oOo00.o00O0oO(byteArrayOf(), 114) + refreshIntervalMillis + "]")
                    matched = false
                } else {
                    val savedInterval = AnalyticsTracker.getLong(AbKeys.CONFIG_REFRESH_PREFS_KEY, -1L)
                    val interval = refreshIntervalMillis
                    // A changed interval forces a fresh evaluation even if an earlier match was
                    // saved, because that result was judged against a different interval.
                    if (savedInterval != interval) {
                        AnalyticsTracker.putLong(AbKeys.CONFIG_REFRESH_PREFS_KEY, interval)
                        matched = evaluateMatch()
                    } else if (AnalyticsTracker.getBoolean(AbKeys.PREFS_NET_TIME, false)) {
                        Logger.d(TAG + StringDecoder.decode(byteArrayOf(), 7) + refreshIntervalMillis + "]")
                        matched = true
                    } else {
                        matched = evaluateMatch()
                    }
                }
                if (matched) {
                    enabled = false
                }
            } else {
                enabled = false
            }

            enabledFlag.postValue(enabled)
            Logger.d(oO0oOo00.o00O0oO(byteArrayOf(), 231) + isEnabled())
        }
    }
}
