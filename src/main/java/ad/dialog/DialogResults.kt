package ad.dialog

import ad.data.RewardRepository
import ad.databinding.LibcommonFragmentDialSucDialogBinding
import androidx.fragment.app.FragmentManager
import app.base.ui.dialog.binding.BaseBindingDialog.Companion.KEY_RESULT
import io.reactivex.rxjava3.core.Observable

/**
 * Shows the dialog in [manager] under [tag] and gives the result code it closes with (its setResult), once.
 */
fun BaseBindingDialog<*>.retryScope(manager: FragmentManager, tag: String): Observable<Int> =
    Observable.create { emitter ->
        manager.setFragmentResultListener(tag, this) { _, result ->
            manager.clearFragmentResultListener(tag)
            emitter.onNext(result.getInt(KEY_RESULT))
            emitter.onComplete()
        }
        show(manager, tag)
    }

/** The award dialog's countdown (its close button shows on the last tick). */
typealias CountdownTick = CountdownUpdater

/** The phrase tips dialog's countdown. */
typealias CountdownUpdater2 = ValueEmitter

/**
 * After the reward ad's reward: the rewarded ad doubles the award (its second share is paid), the dialog shows the
 * multiplier it is now paid at and its gold view the award.
 */
class AdFinishedTask(@JvmField val owner: AwardDialogFragment) : Runnable {
    override fun run() {
        val multiplier = RewardRepository.getInstance().payAdReward(owner.goldNum)
        (owner.binding as LibcommonFragmentDialSucDialogBinding).multiplierText.text = "$multiplier"
        SetGoldNumRunnable(owner).run()
    }
}

/** After the reward ad closed: the award dialog closes. */
typealias AdClosedTask = DismissRunnable
