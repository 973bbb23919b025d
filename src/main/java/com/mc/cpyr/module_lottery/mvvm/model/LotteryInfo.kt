package com.mc.cpyr.module_lottery.mvvm.model

import app.lottery.ads.config.AdConfig

/**
 * The lottery page's day as the dial reads it: draws left ([residue]) of [total], the auto-draw switch and the
 * three stage tasks (the day's config, AdConfig, is one).
 */
interface LotteryInfo {
    var residue: Int
    var enabled: Boolean
    val total: Int
    val tasks: List<AdConfig.AdRule>

    /** A stage task: draws made towards it and whether its reward is ready. */
    interface WeightedItem {
        var progress: Int
        var finished: Boolean
    }
}
