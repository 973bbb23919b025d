package app.lottery.ads

import app.award.ui.presenter.ScoreHolder
import app.bootstrap.WeightedPicker
import app.lottery.ads.config.AdConfig as LotteryConfig
import app.presenter.Presenter
import com.common.base.lib.log.core.api.AdConfig
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo

/** The lottery dial page as the dial's animation-state observer (LotteryStateObserver) holds it. */
typealias LotteryHolder = FragmentRef

/** The dial's pending draw (the prize range it stopped on), as the observer and its ad callback read it. */
val LotteryFragment.lotteryResult: WeightedPicker.WeightedItem<IntRange>? get() = drawResult

/** Hands out the prize at [position] (its weight) with [rotation] as the amount, in the member form the observer calls. */
fun LotteryFragment.handleDrawAction(position: Int, rotation: Float) =
    LotteryFragment.handleDrawAction(this, position, rotation)

/** Writes an info line to the page's log. */
fun AdConfig.logInfo(message: Any?) = info(message)

/** The shared score holder, under the name the ad callback reads it. */
val ScoreHolder.Companion.instance: ScoreHolder get() = ScoreHolder.getInstance()

/** The user's current score. */
fun ScoreHolder.current(): Float = currentScore()

/** The amount a draw hands out from [score]: [times] the score, doubled when [doubled] is set. */
fun ScoreHolder.Companion.scoreFor(score: Float, doubled: Boolean, times: Int): Float =
    score * times * (if (doubled) 2 else 1)

/** Whether a stage task's reward is still open (a stage rule's enabled flag, which is its finished state). */
var LotteryInfo.WeightedItem.enabled: Boolean
    get() = finished
    set(value) {
        finished = value
    }

/** The draw result slot of a stage task: the dial's stage tasks are the day's stage rules. */
val LotteryInfo.WeightedItem.slot: Int get() = (this as LotteryConfig.AdRule).slot

/** The day's lottery config as the page keeps it: [config] is the presenter's current config. */
class LotteryCacheInfo(@JvmField val config: LotteryConfig?)

/** The presenter's kept lottery config, as the stage click listener reads it. */
val Presenter.cacheInfo: LotteryCacheInfo get() = LotteryCacheInfo(userLiveData.value)

/** Saves the presenter's current config (after a stage task changed in it). */
fun Presenter.saveCacheInfo() = saveConfig(userLiveData.value)
