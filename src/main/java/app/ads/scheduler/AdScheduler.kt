package app.ads.scheduler

import android.os.Handler
import android.os.Looper
import ads.splash.loader.SplashAdLoader
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ads.sdk.policy.report.ComponentHolder
import app.common.log.Logger
import app.model.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The timed ad. Each message to its handler (AdMessageHandler) loads the ads in the background and schedules the next
 * message after [timeoutMillis]. A load shows the timed ad when the ad gate ([ComponentHolder] over the online config's
 * feed settings, AdConfigReader, and the counters kept under the ad's names, AdUrlNames) lets it through; when a
 * full-screen ad closes, its time is kept under [closeTimeKey] (CloseStatusConsumer).
 */
object AdScheduler {
    /** The timed ad's name; its daily counter is kept under it. */
    const val primaryAdName = "timed_ad"
    const val secondaryAdName = "timed_ad.retries"
    const val tertiaryAdName = "timed_ad.last"
    const val fallbackAdName = "timed_ad.count"

    /** Where the time of the last closed full-screen ad is kept. */
    const val closeTimeKey = "timed_ad.close_time"

    private const val MSG_LOAD = 1

    private val logger = Logger(AdScheduler::class.java.simpleName)

    val gate: ComponentHolder by lazy { ComponentHolder(AdConfigReader(), AdUrlNames(), logger) }

    /** The time between two loads: the gate's age (the remote config's cache age), in ms. */
    val timeoutMillis: Long
        get() = gate.schedulerLazy.maxAgeSeconds() * 1000L

    private val handler by lazy { Handler(Looper.getMainLooper(), AdMessageHandler) }

    /** Schedules the next load after [delayMillis], in place of one already scheduled. */
    fun scheduleRetry(delayMillis: Long) {
        handler.removeMessages(MSG_LOAD)
        handler.sendEmptyMessageDelayed(MSG_LOAD, delayMillis)
    }

    /** Shows the timed ad if the gate lets it through, and counts it once shown. */
    suspend fun loadAds() {
        if (!gate.checkDaily() || !gate.check(false)) return
        val shown = withContext(Dispatchers.Main) {
            SplashAdLoader.instance.showAd(primaryAdName, Consumer<AdResult<AdRequest>> { CloseStatusConsumer.accept(it) })
        }
        if (shown) gate.report(false)
    }
}
