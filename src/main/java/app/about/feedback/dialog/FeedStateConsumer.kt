/*
 * Handles each AdResult delivered to the dialog. It logs the result and dismisses the dialog if
 * the host activity is finishing or destroyed. Otherwise it forwards the result to resultCallback
 * before acting on the status ordinal.
 */
package app.about.feedback.dialog

import strings.codec.StringDecoder
import android.view.View
import app.base.activity.AdHolderView
import app.ad.model.AdResult
import app.ad.request.AdRequest
import app.model.Consumer
import app.common.log.Logger

class FeedStateConsumer<T>(@JvmField val dialog: OpenAdDialog) : Consumer<T> {
    override fun accept(target: T) {
        @Suppress("UNCHECKED_CAST")
        val result = target as AdResult<AdRequest>
        val tag = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 8)
        Logger.d(
            tag,
            StringDecoder.decode(byteArrayOf(), 49) + oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 97) + result
        )
        val activity = dialog.activity
        // A null activity fails both checks, so the result is still forwarded.
        if (activity?.isFinishing == true || activity?.isDestroyed == true) {
            // 窗口无效时快速结束弹窗
            dialog.dismissAllowingStateLoss()
        } else {
            dialog.resultCallback?.accept(result)
            // 按状态的序号分支处理
            when (result.status.ordinal) {
                // Ordinal 3 hides the placeholder and records that in args; the close button gets
                // its dismiss listener only once this state arrives.
                3 -> {
                    dialog.binding.placeholder.visibility = View.GONE
                    dialog.args.placeholderHidden = true
                    dialog.binding.closeButton.setOnClickListener(DismissClickListener(dialog))
                }
                // Ordinal 4 turns auto-close off only when the host activity implements
                // AdHolderView.
                4 -> if (activity is AdHolderView) {
                    activity.setAutoClose(false)
                }
                // Ordinals 6 and 7 clear the callback before dismissing, so later results are not
                // forwarded; other ordinals take no further action.
                6, 7 -> {
                    dialog.resultCallback = null
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }
}
