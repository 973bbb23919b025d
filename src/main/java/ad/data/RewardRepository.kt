package ad.data

import app.award.ui.presenter.ScoreHolder

/**
 * The user's gold. The award dialog pays its award times the multiplier when it opens: once, as nothing names another
 * multiplier (neither the phrase repository nor the config); the rewarded ad on the dialog's award button doubles the
 * award ([payAdReward]).
 */
class RewardRepository private constructor() {
    private var multiplier = 1

    fun getMultiplier(): Int = multiplier

    fun addGold(gold: Float) {
        val holder = ScoreHolder.getInstance()
        holder.setScore(holder.currentScore() + gold)
    }

    /** The rewarded ad paid its reward for [award], paid once so far: the rest of the doubled award is paid now. */
    fun payAdReward(award: Float): Int {
        addGold(award * (AD_MULTIPLIER - multiplier))
        return AD_MULTIPLIER
    }

    companion object {
        /** The times the rewarded ad pays an award. */
        const val AD_MULTIPLIER = 2

        private val holder by lazy { RewardRepository() }

        @JvmStatic
        fun getInstance(): RewardRepository = holder
    }
}
