/*
 * Shows an embedded ad inside a host view group and reacts to the load results. display needs an
 * AdEventLogger from the group's context, pads inner embeds, then asks the shared AdBaseLoader to
 * load into a view host built from the group. Each result goes to CloseableConsumer, which writes
 * warnings or analytics events for some statuses and closes the caller's Closeable for others.
 */
package ad.embed.web

import strings.codec.StringDecoder
import android.view.ViewGroup
import app.model.Consumer
import app.adsdk.core.loader.api.AdBaseLoader
import app.ad.model.AdResult
import app.ui.host.impl.ViewHostFactory
import app.common.util.base.ui.dimens.LayoutMetrics
import app.startup.tasks.ConfigTags
import app.bootstrap.ListenerDispatcher as Analytics
import app.sdk.ads.client.support.context.AdEventLogger
import com.vig.ads.embed.EmbedAdDisplayAdapter
import java.io.Closeable

class EmbedAdDisplay : EmbedAdDisplayAdapter.EmbedAdDisplayCallback {

    override fun display(group: ViewGroup, ac: Closeable?, type: EmbedAdDisplayAdapter.EmbedAdType) {
        val client = AdEventLogger.fromContext(group.context)
        // Without a logger the load is skipped and only a warning ending in the context's class
        // name is written, and ac is not closed on this path.
        if (client == null) {
            ConfigTags.instance.getFirstTag().w(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 0) + group.context?.javaClass?.name)
            return
        }
        if (type == EmbedAdDisplayAdapter.EmbedAdType.INNER_EMBED) {
            // Only inner embeds get side padding, and top and bottom padding are reset to zero;
            // bottom boxes keep the group's padding.
            group.setPadding(LayoutMetrics.sidePadding(), 0, LayoutMetrics.sidePadding(), 0)
        }
        // decode the loader key in place
        val uk = StringDecoder.decode(byteArrayOf(), 197)
        AdBaseLoader.instance().load(uk, ViewHostFactory.create(group), ac = CloseableConsumer(ac))
    }

    class CloseableConsumer(private val closeable: Closeable?): Consumer<AdResult<*>> {
        override fun accept(t: AdResult<*>) {
            // status is matched by its ordinal
            when (t.status.ordinal) {
                3 -> {
                    ConfigTags.instance.getFirstTag().w(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 203))
                    // decode the event name in place
                    Analytics.instance.onEvent(StringDecoder.decode(byteArrayOf(), 59))
                }
                4 -> {
                    // decode the event name in place
                    Analytics.instance.onEvent(StringDecoder.decode(byteArrayOf(), 35))
                }
                // Either ordinal closes the handle, and a null handle is ignored.
                6, 7 -> closeable?.close()
                else -> {}
            }
        }
    }
}
