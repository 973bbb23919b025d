/*
 * Local odds table with six fixed reward ranges and score bands that pick a random count and an
 * index into those ranges.
 */
package app.award.ui.presenter

import kotlin.random.Random

/** 本地赔率表实现 */
class OddsTable : OddsProvider {
    override fun rewardRanges(): List<IntRange> = listOf(
        IntRange(400, 600),
        IntRange(300, 400),
        IntRange(200, 300),
        IntRange(100, 200),
        IntRange(30, 50),
        IntRange(10, 25)
    )

    /**
     * Bounds are inclusive and the first match wins, so 40 gives 7..15, while scores above 90,
     * negative or NaN give 1.
     */
    override fun rollCount(score: Float): Int = when {
        score in 0f..40f -> (7..15).random(Random.Default)
        score in 40f..50f -> (3..7).random(Random.Default)
        score in 50f..60f -> (2..5).random(Random.Default)
        score in 60f..70f -> (2..3).random(Random.Default)
        score in 70f..80f -> 2
        score in 80f..90f -> (1..2).random(Random.Default)
        else -> 1
    }

    /**
     * Higher scores index smaller ranges, so 85 gives 5, the range 10..25.
     */
    override fun rangeIndex(score: Float): Int = when {
        score in 0f..40f -> 0
        score in 40f..50f -> 1
        score in 50f..60f -> 2
        score in 60f..70f -> 3
        score in 70f..80f -> 4
        score in 80f..90f -> 5
        else -> 5
    }
}
