package app.feature.lottery.module.manager

import ad.helper.AppHelper

/**
 * The reward games' ad record: once a dialog's ad shows, the show is reported for the game and the source that opened
 * it, as the award dialog records its reward ad (AppHelper.recordRewardAd).
 */
object AdStatusManager {
    @JvmField
    val instance: AdStatusManager = this

    fun update() = AppHelper.recordRewardAd()
}
