/*
 * Accepts AdStatus values through the Consumer interface and discards each one.
 */
package app.scenes.header

import app.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusConsumer : Consumer<AdStatus> {
    override fun accept(adStatus: AdStatus) {
    }
}
