/*
 * Coordinates SDK start-up for the splash through one shared instance. prepare stores the
 * callback, observes the splash ad state and the session refresh time, and launches a forced
 * initSdk after a network-dependent wait. Unless forced, initSdk returns false until both values
 * are present; on success it saves a timestamp, fires the callback once and cancels the wait.
 */
package app.route.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import ads.splash.loader.ScreenController
import app.auth.session.refresh.SessionManager
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder
import app.crash.report.Logger
import app.di.AppComponentHolder
import app.model.Consumer
import app.storage3.MmkvStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ad.request.ParameterList

class SdkPrepareHelper private constructor() {
    /**
     * Timeout coroutine from prepare; null before prepare and after a successful initSdk.
     */
    var job: Job? = null
    /**
     * Set by prepare and cleared on success, so one prepare reports at most once.
     */
    var completionCallback: Consumer<Boolean>? = null

    /**
     * Prepares the SDKs for the splash: [callback] gets true once the ad positions and the session are in, or when the
     * network-dependent timeout has run out.
     */
    fun prepare(activity: FragmentActivity, callback: Consumer<Boolean>) {
        completionCallback = callback
        ScreenController.getInstance().splashAdState.observe(activity, NullCheckObserver<ParameterList>(this))
        SessionManager.lastRefreshTime.observe(activity, LongObserver<Long>(this))
        // Tied to the activity's lifecycle scope, so the forced start is dropped if the activity
        // is destroyed first.
        job = activity.lifecycleScope.launch { awaitNetworkAndInitSdk() }
    }
    
    fun initSdk(reason: String, isTimeout: Boolean = false): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 69)
        val builder = StringBuilder()
        BuilderDecoder.appendDecoded(byteArrayOf(), 25, builder, reason)
        Logger.logInfo(tag, builder.append(StringDecoder.decode(byteArrayOf(), 1)).append(isTimeout).toString())
        
        // Forced calls from the timeout skip both readiness checks.
        if (!isTimeout) {
            val isReady: Boolean
            if (ScreenController.getInstance().splashAdState.value == null) {
                Logger.logInfo(StringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 59))
                isReady = false
            } else {
                val lastRefresh = SessionManager.lastRefreshTime.value
                // A refresh time of 0 counts as ready; null or a negative value such as -1 does
                // not.
                if (lastRefresh != null && lastRefresh >= 0) {
                    isReady = true
                } else {
                    Logger.logInfo(
                        StringDecoder.decode(byteArrayOf(), 68),
                        TextDecoder.decodeString(byteArrayOf(), 130) + lastRefresh + StringDecoder.decode(byteArrayOf(), 210)
                    )
                    isReady = false
                }
            }
            
            if (!isReady) {
                return false
            }
        }
        
        Logger.logInfo(TextDecoder.decodeString(byteArrayOf(), 122), TextDecoder.decodeString(byteArrayOf(), 22))
        
        val mmkv = MmkvStore.getInstance().mmkv
        // Stores the current time in milliseconds before the callback runs.
        mmkv.encode(StringDecoder.decode(byteArrayOf(), 197), System.currentTimeMillis())
        
        completionCallback?.accept(true)
        
        // Clearing stops a later observer or timeout call from reporting again; on the timeout
        // path the cancel hits the calling coroutine, which has nothing left to run.
        completionCallback = null
        job?.cancel()
        job = null
        
        return true
    }
    
    // 0 without a network connection, otherwise 10s or 3s depending on a stored value
    @Suppress("DEPRECATION")
    fun getNetworkTimeout(): Long {
        val context = AppComponentHolder.baseAppComponent.context
        var isNetworkAvailable = false
        
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 29 and up only a cellular, Wi-Fi or Ethernet transport counts as a
            // connection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val activeNetwork = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(activeNetwork)
                isNetworkAvailable = capabilities != null && 
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                     capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                     capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val networkInfo = cm.activeNetworkInfo
                isNetworkAvailable = networkInfo != null && networkInfo.isConnected
            }
        } catch (e: Exception) {
            // Any failure leaves the flag false, which gives a 0 ms wait.
            e.printStackTrace()
        }
        
        return if (!isNetworkAvailable) {
            0L
        } else {
            val storedValue = MmkvStore.getInstance().mmkv.decodeLong(TextDecoder.decodeString(byteArrayOf(), 112), 0L)
            // A missing key decodes to 0, giving 10000; a stored 1500 gives 3000.
            if (storedValue < 1000L) 10000L else 3000L
        }
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls still build one
         * instance.
         */
        private val instanceLazy = kotlin.lazy {
            SdkPrepareHelper()
        }
        
        init {
            TextDecoder.decodeString(byteArrayOf(), 16)
        }
        
        fun getInstance(): SdkPrepareHelper {
            return instanceLazy.value
        }

        /**
         * Property view of the same singleton; JvmName stops its Java getter from clashing with
         * getInstance().
         */
        val instance: SdkPrepareHelper @JvmName("instanceValue") get() = getInstance()
    }
}
