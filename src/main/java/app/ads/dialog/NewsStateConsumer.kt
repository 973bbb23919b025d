/*
 * Turns ad load events for EmptyScreenFragment into a screen-view log or a host-activity update.
 */
package app.ads.dialog

import strings.codec.StringDecoder
import app.ad.sdk.functions.StateConsumer
import app.ad.sdk.loader.core.event.AdLoadEvent
import app.host.activity.AdHostActivity
import app.lock.news.stats.ScreenTracker

class NewsStateConsumer<T>(val fragment: EmptyScreenFragment) : StateConsumer<T> {
    override fun accept(t: T) {
        // react to the load status by its ordinal
        when ((t as AdLoadEvent).status.ordinal) {
            3 -> {
                // xor-chained bytes, decoded in place
                ScreenTracker.onScreenView(StringDecoder.decode(byteArrayOf(), 92))
            }

            4 -> {
                (fragment.activity as? AdHostActivity)?.setAdActive(false)
            }

            else -> {

            }
        }
    }
}
