package app.ads.dialog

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
                val bs = byteArrayOf()
                for (i in 18 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (92 xor bs[0].toInt()).toByte()
                ScreenTracker.onScreenView(String(bs, Charsets.UTF_8))
            }

            4 -> {
                (fragment.activity as? AdHostActivity)?.setAdActive(false)
            }

            else -> {

            }
        }
    }
}
