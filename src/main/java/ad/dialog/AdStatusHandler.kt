/*
 * Turns an ad status into side effects: status 3 refreshes the shared ad status manager and
 * reports a screen view, and status 4 only reports a screen view.
 */
package ad.dialog

import app.bootstrap.ListenerDispatcher
import app.feature.lottery.module.manager.AdStatusManager
import strings.codec.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(private val dialog: PagedDialog) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // The branch is chosen by declaration position, so reordering the AdStatus constants
        // changes which branch runs; any other position does nothing.
        when (status.ordinal) {
            3 -> {
                AdStatusManager.instance.update()
                ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 140))
            }
            4 -> {
                ListenerDispatcher.onScreenView(StringDecoder.decode(byteArrayOf(), 60))
            }
        }
    }
}
