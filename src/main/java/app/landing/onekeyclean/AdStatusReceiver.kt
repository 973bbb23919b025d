/*
 * Singleton AdStatus consumer whose accept discards each value, null included.
 */
package app.landing.onekeyclean

import app.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusReceiver : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
    }
}
