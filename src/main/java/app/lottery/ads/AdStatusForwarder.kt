/*
 * Passes each AdStatus, unchanged, to the callback it wraps.
 */
package app.lottery.ads

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusForwarder(private val callback: (AdStatus) -> Unit) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        callback(status)
    }
}
