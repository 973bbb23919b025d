/*
 * Handles ad status events for one ad position. Each status is logged together with the position.
 * Load success, start and completion each report an event carrying the current scene's ad key.
 * Completion and close forward true to the next consumer, and any other status, including null, is
 * only logged.
 */
package app.scenes.ads.loading

import app.bootstrap.ListenerDispatcher as EventReporter
import app.logging.Logger
import app.model.Consumer
import strings.codec.StringDecoder
import strings.codec.StringDecoder as EventReporting
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import oOOO0O0.OooO0oO.oO0oOo00

class AdStatusCallback(
    private val viewModel: ScenesViewModel,
    private val adPosition: String,
    private val nextCallback: Consumer<Boolean>
):Consumer<AdStatus> {

    override fun accept(status: AdStatus?) {
        StringDecoder.decode(byteArrayOf(), 168)
        val tag = StringDecoder.decode(byteArrayOf(), 178)
        // Inline-encoded text: each byte is XOR-chained with the one before it
        Logger.logInfo(
            tag,
            StringDecoder.decode(byteArrayOf(), 49) + StringDecoder.decode(byteArrayOf(), 229) + adPosition +
                    oO0oOo00.o00O0oO(byteArrayOf(), 179) + status
        )
        // Statuses without a branch, and null, fall through to the empty else.
        when(status) {
            AdStatus.OnLoadSuccess -> {
                val scene = viewModel.getSceneOrThrow()
                val adKey = scene.adConfig().adKey
                // The ad key goes both into the parameter builder and into the params map under
                // its own key.
                val params = EventReporting.newParams(byteArrayOf(), 103, adKey)
                params.put(StringDecoder.decode(byteArrayOf(), 250), adKey)
                EventReporting.report(byteArrayOf(), 138, EventReporter, params)
            }
            AdStatus.OnStart -> {
                val scene = viewModel.getSceneOrThrow()
                val adKey = scene.adConfig().adKey
                val params = EventReporting.createParams(byteArrayOf(), 231, adKey)
                params.put(StringDecoder.decode(byteArrayOf(), 172), adKey)
                EventReporting.report(byteArrayOf(), 167, EventReporter, params)
            }
            AdStatus.OnComplete -> {
                // If reading the scene or reporting throws here, the nextCallback call below is
                // skipped, whereas OnClose forwards unconditionally.
                val scene = viewModel.getSceneOrThrow()
                val adKey = scene.adConfig().adKey
                val params = EventReporting.newParams(byteArrayOf(), 215, adKey)
                params.put(oO0oOo00.o00O0oO(byteArrayOf(), 46), adKey)
                EventReporting.report(byteArrayOf(), 56, EventReporter, params)
                // True is forwarded only after the report returns.
                nextCallback.accept(true)
            }
            AdStatus.OnClose -> {
                // Close forwards without reporting, so an ad that completes and then closes
                // forwards true twice.
                nextCallback.accept(true)
            }

            else -> {}
        }
    }
}
