/*
 * Casts each value to AdResult and its data to AdRequest, which throws on other types, then passes
 * the status to the adapter's statusConsumer.
 */
package app.ad.feed.ui.adapter

import app.model.Consumer
import app.ad.model.AdResult
import app.ad.request.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdSource

class AdStatusConsumer<T>(
    val adapter: NativeAdAdapter,
) : Consumer<T> {
    override fun accept(t: T) {
        val result = t as AdResult<*>
        val request = result.data as AdRequest
        val source: AdSource = request.source
        adapter.statusConsumer.accept(result.status)
    }
}
