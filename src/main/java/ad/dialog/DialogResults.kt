package ad.dialog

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

/** After the reward ad's reward: the gold view shows the award. */
typealias AdFinishedTask = SetGoldNumRunnable

/** After the reward ad closed: the award dialog closes. */
typealias AdClosedTask = DismissRunnable
