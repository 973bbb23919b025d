package com.mc.cpyr.lib_common.game.bank

/**
 * How many decimals a reward amount is kept to: the award config names one by its [unit] (its number of decimals);
 * the award presenter scales amounts by ten to that power.
 */
enum class Decimal(@JvmField val unit: Int) {
    NO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3)
}
