package com.mc.cpyr.module_lottery.mvvm.view

/**
 * The kinds of prize a draw gives, each with its weight among the draws: gold (20-50), a red packet (60-70) and a
 * gift bag (150-200), weighted as the dial weighs the same prize ranges (60, 15 and 25).
 */
enum class LotteryType(val weight: Int) {
    GOLD(60),
    RED_PACKET(15),
    GIFT_BAG(25);

    companion object {
        /** The kind drawn with [weight]. */
        fun ofWeight(weight: Int): LotteryType = values().first { it.weight == weight }
    }
}
