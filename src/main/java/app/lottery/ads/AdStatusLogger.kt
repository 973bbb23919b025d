package app.lottery.ads

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : (AdStatus) -> Unit {
    // Accepts any status without acting on it
    override fun invoke(status: AdStatus) {
    }
}
