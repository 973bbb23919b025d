package ad.embed.web

import android.view.ViewGroup
import app.model.Consumer
import app.adsdk.core.loader.api.AdBaseLoader
import app.ad.model.AdResult
import app.ui.host.impl.ViewHostFactory
import app.common.util.base.ui.dimens.LayoutMetrics
import app.startup.tasks.ConfigTags
import app.pipe.core.stats.Analytics
import app.sdk.ads.client.support.context.AdEventLogger
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable

class EmbedAdDisplay : EmbedAdDisplayAdapter.EmbedAdDisplayCallback {

    override fun display(group: ViewGroup, ac: Closeable?, type: EmbedAdDisplayAdapter.EmbedAdType) {
        val client = AdEventLogger.fromContext(group.context)
        if (client == null) {
            ConfigTags.instance.getFirstTag().w(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 0) + group.context?.javaClass?.name)
            return
        }
        if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            group.setPadding(LayoutMetrics.sidePadding(), 0, LayoutMetrics.sidePadding(), 0)
        }
        // decode the loader key in place
        val bs = byteArrayOf()
        var index = 8
        while (index >= 1) {
            val prev = index - 1
            bs[index] = (bs[index].toInt() xor bs[prev].toInt()).toByte()
            index = prev
        }
        bs[0] = (bs[0].toInt() xor 197).toByte()
        val uk = String(bs, Charsets.UTF_8)
        AdBaseLoader.instance().load(uk, ViewHostFactory.create(group), ac = CloseableConsumer(ac))
    }

    class CloseableConsumer(private val closeable: Closeable?): Consumer<AdResult> {
        override fun accept(t: AdResult) {
            // status is matched by its ordinal
            when (t.status.ordinal) {
                3 -> {
                    ConfigTags.instance.getFirstTag().w(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 203))
                    // decode the event name in place
                    val bs = byteArrayOf()
                    var index = 16
                    while (index >= 1) {
                        val prev = index - 1
                        bs[index] = (bs[index].toInt() xor bs[prev].toInt()).toByte()
                        index = prev
                    }
                    bs[0] = (bs[0].toInt() xor 59).toByte()
                    Analytics.instance.track(String(bs, Charsets.UTF_8))
                }
                4 -> {
                    // decode the event name in place
                    val bs = byteArrayOf()
                    var index = 17
                    while (index >= 1) {
                        val prev = index - 1
                        bs[index] = (bs[index].toInt() xor bs[prev].toInt()).toByte()
                        index = prev
                    }
                    bs[0] = (bs[0].toInt() xor 35).toByte()
                    Analytics.instance.track(String(bs, Charsets.UTF_8))
                }
                6, 7 -> closeable?.close()
                else -> {}
            }
        }
    }
}
