/*
 * Gates an ad retry on network state. When the update flag is off, it logs and shows a short info
 * toast. Otherwise it hands a retry task to the network helper. That task subscribes to the page's
 * retry stream and passes each emitted integer to the caller's callback.
 */
package ad.dialog

import android.app.Application
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.base.common.core.ad.Page
import app.di.AppComponentHolder
import app.base.common.core.framework.support.NetworkHelper
import app.common.log.Logger.AdViewRegistry
import app.feature.lottery.module.R
import app.network.work.NetworkUpdateScheduler
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.kotlin.subscribeBy
import oOOO0O0.OooO0oO.oO0oOo00
import androidx.lifecycle.LifecycleOwner
import androidx.fragment.app.FragmentManager
import es.dmoral.toasty.R as ToastyR

class NetworkErrorHelper(var appComponent: LifecycleOwner) {


    val application: Application = AppComponentHolder.baseAppComponent.application
    /**
     * Built once from the constructor's owner, so assigning appComponent later does not rebuild
     * this helper.
     */
    var networkHelper: NetworkHelper = NetworkHelper(appComponent)


    fun checkNetworkAndRetry(
        dialog: Page,
        page: FragmentManager,
        s: String,
        callback: (Int) -> Unit
    ) {
        if (!NetworkUpdateScheduler.isUpdateEnabled) {
            // 网络不可用
            val verboseLogger = AdViewRegistry.createLogger(oO0oOo00.o00O0oO(byteArrayOf(), 194))
            verboseLogger.log(oO0oOo00.o00O0oO(byteArrayOf(), 145))
            val networkErrorText = application.getString(R.string.network_cnn_err)
            val context = AppComponentHolder.baseAppComponent.application
            // Uses Toasty's info icon and colors, with the icon shown and tinted.
            Toasty.custom(
                context,
                networkErrorText,
                AppCompatResources.getDrawable(context, ToastyR.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(context, ToastyR.color.infoColor),
                ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
                Toast.LENGTH_SHORT,
                true,
                true
            ).show()
            // Returns without scheduling anything, so the callback is never invoked on this path.
            return
        }

        networkHelper.runWhenConnected(RetryTask(dialog, page, s, callback))
    }

    class RetryTask(
        private val dialog: Page,
        private val page: FragmentManager,
        private val key: String,
        private val callback: (Int) -> Unit
    ) : Runnable {

        override fun run() {
            // Each emitted value goes unchanged to the callback, on whatever thread the stream
            // emits on.
            dialog.retryScope(page, key).subscribeBy { adSuccess ->
                callback(adSuccess)
            }
        }
    }


    companion object
}
