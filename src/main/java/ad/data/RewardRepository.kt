package ad.data

import app.award.ui.presenter.ScoreHolder

/** The user's gold: the award dialog adds its award (times the multiplier) to the kept score. */
class RewardRepository private constructor() {
    private var multiplier = 1

    fun getMultiplier(): Int = multiplier

    fun addGold(gold: Float) {
        val holder = ScoreHolder.getInstance()
        holder.setScore(holder.currentScore() + gold)
    }

    companion object {
        private val holder by lazy { RewardRepository() }

        @JvmStatic
        fun getInstance(): RewardRepository = holder
    }
}
