/*
 * Takes ad status values through accept and passes shows and closes on to the host's ad tracker,
 * keyed by decoded text.
 */
package app.ad.feed

import app.base.activity.AdAwareActivity
import app.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(val host: HostFragment) : Consumer<Any?> {


    override fun accept(t: Any?) {
        // A value that is not an AdStatus makes this cast throw, while null passes and is then
        // ignored.
        val status = t as AdStatus?
        if (status != null) {
            // Only ordinal 3, which reports a show, and ordinal 4, which handles a close, do
            // anything; every other status falls through to the empty branch.
            when (status.ordinal) {
                3 -> {
                    host.adTracker().reportShow(
                        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(
                            byteArrayOf(), 181
                        )
                    )
                }
                4 -> {
                    (host.activity as? AdAwareActivity)?.setAdShowing(false)
                    host.adTracker().reportClose(
                        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(
                            byteArrayOf(), 242
                        )
                    )
                }
                else -> {}
            }
        }
    }

}
