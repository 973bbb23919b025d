package app.lottery.ads.config

import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo

data class AdConfig(
    override var enabled: Boolean = true,
    var dailyLimit: Int = 30,
    var hourlyLimit: Int = 30,
    var timestamp: Long = System.currentTimeMillis(),
    var rules: List<AdRule>
) : LotteryInfo {
    /** The form the presenter builds the day's default with. */
    constructor(activated: Boolean, index: Int, type: Int, timestamp: Long, levels: List<AdRule>, hourlyLimit: Int) :
        this(enabled = activated, hourlyLimit = hourlyLimit, timestamp = timestamp, rules = levels)

    override var residue: Int
        get() = dailyLimit
        set(value) {
            dailyLimit = value
        }

    /** The day's draws: the stage goals together (5 + 10 + 15), so that the draws used are total less the draws left. */
    override val total: Int get() = rules.sumOf { it.count }

    override val tasks: List<AdRule> get() = rules

    data class AdRule(
        var slot: Int,
        var weight: Int,
        var count: Int,
        var enabled: Boolean
    ) : LotteryInfo.WeightedItem {
        override var progress: Int
            get() = weight
            set(value) {
                weight = value
            }

        override var finished: Boolean
            get() = enabled
            set(value) {
                enabled = value
            }
    }
}
