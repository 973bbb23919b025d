/*
 * Wraps another click listener and routes clicks by what backs the item. Clicks on items holding
 * CpuAdData go to the ad SDK, and all other clicks pass to the delegate.
 */
package app.cpu.model

import android.view.View
import app.ad.feed.FeedItem
import app.ad.feed.ItemClickListener
import app.ad.feed.PageItem
import app.bootstrap.ListenerDispatcher as Analytics

class ClickDispatcher(val delegate: ItemClickListener?) : ItemClickListener {
    override fun onItemClick(item: PageItem, view: View) {
        // Items with this particular name also send an analytics event carrying their title,
        // whichever branch then handles the click.
        if (item.name == o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 18)) {
            val params = LinkedHashMap<String, String>()
            params[oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 38)] = item.title.toString()
            Analytics.dispatchEvent(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 162), params)
        }
        // Item types other than FeedItem and CpuAdItem yield null, so their clicks go to the
        // delegate.
        val adData = when (item) {
            is FeedItem -> item.postData
            is CpuAdItem -> item.adData
            else -> null
        }
        if (adData is CpuAdData) {
            // The optional callback runs before the SDK's own click handling.
            adData.clickCallback?.accept(view)
            adData.basicData.handleClick(view)
        } else {
            // With a null delegate the click is dropped.
            delegate?.onItemClick(item, view)
        }
    }
}
