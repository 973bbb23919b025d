/*
 * Turns each ad result into one AdListener call, so a caller only has to implement the listener.
 * The three failure statuses share onError, which receives the result's message.
 */
package ad.listener

import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Hands the open-ad dialog's results on to an [AdListener], one callback per status. */
class DownloadServiceHolder(private val listener: AdListener) : Consumer<AdResult<AdRequest>> {
    override fun accept(result: AdResult<AdRequest>) {
        when (result.status) {
            AdStatus.LOAD_SUCCESS -> listener.onLoadSuccess()
            AdStatus.LOAD_END -> listener.onLoadEnd()
            AdStatus.CLICK -> listener.onClick()
            AdStatus.REWARD -> listener.onReward()
            AdStatus.CLOSE -> listener.onClose()
            AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.ERROR -> listener.onError(result.message)
            // NORMAL gets its own callback; any other status is dropped.
            AdStatus.NORMAL -> listener.onNormal()
            else -> {}
        }
    }
}
