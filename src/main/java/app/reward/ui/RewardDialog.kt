/*
 * Shows a dialog chosen by awardType and reports the reward amount to listener only when
 * NetworkErrorHelper's retry callback runs. The helper is created on the first showReward call and
 * reused afterwards, so it stays built on the first activity passed in. buildWeightedPool is
 * independent and draws one integer range by weight.
 */
package app.reward.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.award.ui.AwardBase
import app.award.ui.AwardCallback
import ad.dialog.AwardDialogFragment
import ad.dialog.NetworkErrorHelper
import ad.dialog.PhraseWrongTipsDialog
import app.bootstrap.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference

/**
 * 按奖励类型展示对应弹窗，并在回调时通知监听者。
 */
class RewardDialog : AwardBase() {
    var awardType: GameAwardType = GameAwardType.GOLD
    var presenter: NetworkErrorHelper? = null

    interface RewardListener : AwardCallback {
        fun onReward(reward: Float)
    }
    var listener: RewardListener? = null

    fun showReward(rewardGold: Float, activity: FragmentActivity) {
        val activityRef = WeakReference(activity)
        val currentActivity = activityRef.get() ?: return

        if (presenter == null) {
            presenter = NetworkErrorHelper(currentActivity)
        }

        // 按奖励类型的枚举序号分支
        when (awardType.ordinal) {
            1 -> {
                presenter?.let { helper ->
                    val bundle = Bundle()
                    val dialog = PhraseWrongTipsDialog()
                    dialog.arguments = bundle
                    helper.checkNetworkAndRetry(
                        dialog,
                        currentActivity.supportFragmentManager,
                        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 93)
                    ) {
                        listener?.onReward(rewardGold)
                    }
                }
            }
            2 -> {
                presenter?.checkNetworkAndRetry(
                    AwardDialogFragment.newInstance(rewardGold),
                    currentActivity.supportFragmentManager,
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 120)
                ) {
                    listener?.onReward(rewardGold)
                }
            }
        }
    }

    /** 从加权奖励区间中抽取一项 */
    fun buildWeightedPool(): WeightedPicker.WeightedItem<IntRange> {
        // The weights 80, 20 and 25 sum to 125, and the 20..50 range holds 80 of them.
        return WeightedPicker<IntRange>().apply {
            add(WeightedPicker.WeightedItem(20..50), 80)
            add(WeightedPicker.WeightedItem(30..70), 20)
            add(WeightedPicker.WeightedItem(150..200), 25)
        }.pick()
    }
}
