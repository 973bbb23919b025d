/*
 * Wraps an ad request as a task that the shared load manager queues and routes to a loader. load
 * starts a timer and enqueues the task. Status changes then come back through onStatusChanged,
 * which cancels the task on finishing statuses. It forwards each mapped status to the optional
 * listener as a result that carries the request.
 */
package app.ad.cache

import app.ad.loader.BaseAdTask
import ad.loader.AdLoadManager
import app.model.Consumer
import ads.splash.loader.AdLogTag
import app.ad.model.AdResult
import app.ad.request.AdParameter
import app.ad.request.AdRequest
import app.log3.TaggedLogger.Companion.info
import strings.codec.StringDecoder
import strings.codec.StringDecoder as BuilderDecoder
import com.vellafen.apiimpl.ad.entity.AdStatus
import strings.codec.StringDecoder as TextDecoder

class AdLoadTask(private val request: AdRequest, private val param: AdParameter, private val listener: Consumer<AdResult<AdRequest>>?) : BaseAdTask(request, param) {
    private val tag = BuilderDecoder.build(StringBuilder().append(TextDecoder.decode(byteArrayOf(), 100)), param.name, ']')
    override fun load() {
        startTimer(60000)
        AdLoadManager.getInstance().enqueue(this)
    }

    override fun cancel() {
        super.cancel()
    }

    override val adUnit: AdParameter get() {
        return param
    }

    /**
     * The priority value is taken from the request's timeout field.
     */
    override fun priority(): Int {
        return request.timeout
    }

    override fun onStatusChanged(status: AdStatus, s: String) {
        // Statuses are matched by their position in AdStatus
        when (status.ordinal) {
            // If no controller is attached yet, the best pooled ad for this parameter is attached.
            // When the pool has none, the result carries a reason and hasAd is logged as false.
            4 -> {
                var hasAd = true
                var reason = ""
                if (controller == null) {
                    val controller = AdPool.getInstance().pickBestAd(param)
                    if (controller == null) {
                        reason = BuilderDecoder.build(StringBuilder().append(TextDecoder.decode(byteArrayOf(), 38)), param.name, ']')
                        hasAd = false
                    } else {
                        attachController(controller)
                    }
                }
                AdLogTag.info(tag, BuilderDecoder.buildWith(byteArrayOf(), 205, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 227)).append(hasAd), reason))
                AdStatus.LOAD_END.toApiStatus()?.run { listener?.accept(AdResult(request, this, reason)) }
                super.cancel()
                // Returning here skips the generic report below, so the listener gets a single
                // LOAD_END result and not the raw status as well.
                return
            }
            8, 9, 10, 11 -> super.cancel()
        }
        // Statuses with no API mapping never reach the listener. For the cancelling cases, the
        // report is sent after the cancel.
        status.toApiStatus()?.run { listener?.accept(AdResult(request, this, s)) }
    }

    override fun position(): Int {
        return request.retryCount
    }

    override val adSpace: AdRequest get() {
        return request
    }

}
