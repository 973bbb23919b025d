/*
 * Opens a dialog obtained through the router, passing it extras taken from a BaseItem. When that
 * dialog reports a result, an ad dialog is shown, but only if the activity is still resumed. If
 * the routed result is not a DownloadServiceHolder, navigation stops after a log entry. Results
 * from the ad dialog go to ErrorReporter.
 */
package app.ui.navigation

import strings.codec.StringDecoder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.about.feedback.dialog.OpenAdDialog
import app.crash.report.Logger
import app.dialogs.base.DownloadServiceHolder
import strings.codec.StringDecoder as ByteStringDecoder
import app.router.Router
import app.ad.feed.BaseItem
import reactive.extensions.ProviderDelayAction

object RouteNavigator {

    /**
     * Decodes a string once, when the object is first accessed, and discards the result.
     */
    init {
        ByteStringDecoder.decode(byteArrayOf(), 144)
    }

    /**
     * 通过路由获取对话框并显示，收到结果后若页面处于前台则再显示广告对话框。
     */
    fun navigate(activity: FragmentActivity, o: BaseItem) {
        val fragment = Router.instance()
                .build(StringDecoder.decode(byteArrayOf(), 138))
                .withString(StringDecoder.decode(byteArrayOf(), 107), o.hint)
                .withString(StringDecoder.decode(byteArrayOf(), 243), o.label.toString())
                .let {
                    // The summary extra is added only when summary is non-empty.
                    if (o.summary.isNotEmpty()) it.withString(StringDecoder.decode(byteArrayOf(), 219), o.summary) else it
                }
                .navigation() as? DownloadServiceHolder

        if (fragment == null) {
            val tag = StringDecoder.decode(byteArrayOf(), 242)
            // 逐字节异或还原日志内容
            Logger.logInfo(tag, StringDecoder.decode(byteArrayOf(), 180))
            return
        }

        // The block receives the first dialog's result but ignores count. The state check keeps
        // the ad dialog off a destroyed, finishing or backgrounded activity.
        ProviderDelayAction.launch(fragment.showForResult(activity.supportFragmentManager, fragment.tag)) { count ->
            if (!activity.isDestroyed && !activity.isFinishing && activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                // 逐字节异或还原对话框标识
                val tag = StringDecoder.decode(byteArrayOf(), 38)

                OpenAdDialog.newInstance(OpenAdDialog.DialogArgs(tag, true, false, false), ErrorReporter).showForResult(
                        activity.supportFragmentManager, ByteStringDecoder.decode(byteArrayOf(), 234) + tag).OOo()
            }
        }
    }
}
