/*
 * Adapts a status callback to a Consumer of AdResult, passing on only each result's status.
 */
package ad.listener

import app.model.Consumer
import app.ad.model.AdResult
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T>(@JvmField val callback: (AdStatus) -> Unit) : Consumer<AdResult<T>> {
    override fun accept(t: AdResult<T>) {
        callback.invoke(t.status)
    }
}
