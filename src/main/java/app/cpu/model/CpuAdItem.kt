/*
 * Presents a CpuAdData as a PageItem by mapping its fields onto the item's display slots. When the
 * item is bound to an Android View, it reports an impression to the ad SDK and logs it.
 */
package app.cpu.model

import android.view.View
import app.ad.feed.ImageViewBinder
import app.ad.feed.PageItem
import app.ad.feed.ViewAction
import app.common.log.Logger

class CpuAdItem(feedId: String, val adData: CpuAdData) : PageItem(feedId) {
    /**
     * These getters read adData on every access, so later changes to it show up, unlike items,
     * which is fixed at construction.
     */
    override val title: CharSequence
        get() = adData.title
    override val summary: String
        get() = adData.displayName
    override val label: String
        get() = adData.feedId ?: ""
    override val description: CharSequence
        get() = adData.formattedDate
    /**
     * Null tags give an empty list, and each tag is wrapped in its own ImageViewBinder.
     */
    override val items: List<ViewAction> = adData.tags?.map { ImageViewBinder(it) } ?: emptyList()
    override val hint:  String
        get() = adData.author ?: ""
    override val footer:  String
        get() = adData.category ?: ""

    override fun bind(view: Any?) {
        // A non-View argument, including null, does nothing, so no impression is recorded.
        if (view is View) {
            adData.basicData.onImpression(view)
            Logger
                .tag(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 131))
                .log(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 17))
        }
    }
}
