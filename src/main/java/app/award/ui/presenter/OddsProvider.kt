package app.award.ui.presenter

/** The award odds: the reward ranges, and by the user's score how many rolls and which range apply. */
interface OddsProvider {
    fun rewardRanges(): List<IntRange>

    fun rollCount(score: Float): Int

    fun rangeIndex(score: Float): Int
}
