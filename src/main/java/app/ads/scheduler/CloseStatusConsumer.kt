/*
 * Records when an ad closes, but only for placements whose host type matches one of two decoded
 * values.
 */
package app.ads.scheduler

import ads.splash.loader.ScreenController
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.ad.sdk.load.core.result.request.PlaceHost
import app.model.Consumer
import app.storage.files.PrefsStore as RemoteConfig
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import strings.codec.StringDecoder as TextDecoder

object CloseStatusConsumer : Consumer<Any> {
    override fun accept(obj: Any) {
        // Any argument that is not an AdResult throws ClassCastException, and results with other
        // statuses are ignored.
        val arg = obj as AdResult<*>
        when (arg.status) {
            AdStatus.CLOSE -> {
                val host: PlaceHost? =
                    ScreenController.getInstance().findHost((arg.data as AdRequest).placementId)
                // If no host is found, the type is null and matches neither decoded value, so
                // nothing is recorded.
                val type = host?.type
                if (type == StringDecoder.decode(
                        byteArrayOf(), 193
                    ) || type == TextDecoder.decode(
                        byteArrayOf(), 230
                    )
                ) {
                    val logger = ConfigTags.instance.fourthTag
                    // Decodes the log prefix in place
                    logger.log(
                        StringDecoder.decode(byteArrayOf(), 115) + (arg.data as AdRequest).placementId
                    )
                    // Stores the close time in epoch milliseconds under AdScheduler's key,
                    // overwriting any earlier value.
                    RemoteConfig.putLong(
                        AdScheduler.closeTimeKey,
                        System.currentTimeMillis()
                    )
                }
            }

            else -> {}
        }
    }
}
