package app.scenes.ads.loading

import app.logging.Logger
import app.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import strings.codec.StringDecoder

/**
 * Follows the scene's ad dialog: once the ad is closed or can't be shown, the scene goes on ([callback] gets
 * true, once).
 */
class ShowSceneConsumer(
    val model: ScenesViewModel,
    val adId: String,
    val callback: Consumer<Boolean>
) : Consumer<AdStatus> {

    private var done = false

    override fun accept(status: AdStatus) {
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 126), adId + " " + status)
        when (status) {
            AdStatus.CLOSE, AdStatus.ERROR, AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED -> {
                if (!done) {
                    done = true
                    callback.accept(true)
                }
            }
            else -> {}
        }
    }
}
