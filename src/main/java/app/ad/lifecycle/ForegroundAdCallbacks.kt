/*
 * Shows an open-ad dialog when the app comes back to the foreground after more than 20 seconds
 * away. onActivityStopped records whether the app has left the foreground and when.
 * onActivityResumed reads that shared state and then resets it. For a qualifying activity, showAd
 * attaches an OpenAdDialog whose callback is a shared AdStatusConsumer, which reports two status
 * values to ListenerDispatcher as screen views.
 */
package app.ad.lifecycle

import strings.codec.StringDecoder
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.about.feedback.dialog.OpenAdDialog
import app.common.log.Logger
import app.crash.report.ProcessUtils
import app.model.Consumer
import app.base.ui.dialog.paged.PagedDialog
import app.bootstrap.ListenerDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * APP回前台的广告回调
 */
class ForegroundAdCallbacks : Application.ActivityLifecycleCallbacks {

    companion object {

        /**
         * Created lazily on first access, so every caller shares one pair of backgrounding fields.
         */
        val instance by lazy { ForegroundAdCallbacks() }

    }

    private var wasBackgrounded = false
    private var lastStoppedMillis: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.logInfo(
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 108),
            "${oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 123)}$wasBackgrounded${o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 216)}${(System.currentTimeMillis() - lastStoppedMillis)}"
        )
        // The threshold is strict at 20,000 ms: a resume 25 s after the recorded stop shows the
        // ad, but one exactly 20 s later does not.
        if (wasBackgrounded && System.currentTimeMillis() - lastStoppedMillis > 20 * 1000) {
            // Both types are required, because showAd needs the support fragment manager; any
            // other activity is skipped silently.
            if (activity is FragmentActivity && activity is PagedDialog) {
                showAd(activity)
            }
        }
        // Reset even when no ad was shown, so the next stop records a fresh state and timestamp.
        wasBackgrounded = false
    }

    override fun onActivityStopped(activity: Activity) {
        // While the flag is already true, later stops keep the first timestamp, so the gap is
        // measured from when the app first left the foreground.
        if (!wasBackgrounded) {
            wasBackgrounded = !ProcessUtils.isAppInForeground()
            lastStoppedMillis = System.currentTimeMillis()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * 展示广告
     */
    fun showAd(activity: FragmentActivity) {
        Logger.logInfo(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 9),
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 38)
        )
        val scene = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 254)
        val dialog = OpenAdDialog.newInstance(
            scene,
            callback = AdStatusConsumer.instance
        )
        // 按字节异或还原标签前缀
        dialog.attach(activity.supportFragmentManager, "${StringDecoder.decode(byteArrayOf(), 27)}#$scene")
            .show()
    }

    /**
     * 广告状态回调
     */
    private class AdStatusConsumer<T> : Consumer<T> {

        companion object {
            val instance by lazy { AdStatusConsumer<AdStatus>() }
        }

        override fun accept(t: T) {
            // Unchecked cast: a non-null value that is not an AdStatus throws here.
            val status = t as AdStatus?
            Logger.logInfo(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 92),
                "${oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 218)}$status"
            )
            // Branches on ordinal, so reordering the AdStatus constants changes which statuses log
            // a screen view; a null status returns after logging.
            when ((status ?: return).ordinal) {
                3 -> {
                    ListenerDispatcher.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 180))
                }
                4 -> {
                    ListenerDispatcher.instance.onScreenView(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 42))
                }
                else -> {
                }
            }
        }

    }

}
