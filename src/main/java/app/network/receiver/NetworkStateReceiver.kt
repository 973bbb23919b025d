/*
 * Receives system broadcasts and passes the results on to the NetworkData singleton. onReceive
 * matches the intent action against four decoded strings and logs it. It then either reads an
 * integer state for dispatchWifiState, reads a NetworkInfo extra for dispatchNetworkState, reports
 * an integer error code through onNetworkStateChanged, or asks for a reload of the wifi list. Both
 * dispatch methods turn platform constants into the library's own state values before handing them
 * on.
 */
package app.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.crash.report.Logger
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import com.vellafen.sceneslib.manager.network.NetworkState
import com.vellafen.sceneslib.manager.network.WifiState
import java.util.concurrent.atomic.AtomicBoolean

class NetworkStateReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val receiving = AtomicBoolean(false)

        init {
            // The decoded value is discarded.
            StringDecoder.decode(byteArrayOf(), 177)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // An intent without an action is dropped before anything is logged.
            val action = intent.action ?: return
            Logger.logInfo(StringDecoder.decode(byteArrayOf(), 65), StringDecoder.decode(byteArrayOf(), 212) + action)
            // Actions are compared as strings. An action matching none of the four decoded values
            // is logged and otherwise ignored, and if two values matched, only the first branch
            // would run.
            when (action) {
                ByteDecoder.decode(byteArrayOf(), 165) -> {
                    // A missing extra yields WIFI_STATE_UNKNOWN, which dispatchWifiState maps
                    // through its else branch to TYPE_WIFI_UNKNOWN.
                    val state = intent.getIntExtra(ByteDecoder.decode(byteArrayOf(), 0), WifiManager.WIFI_STATE_UNKNOWN)
                    Logger.logInfo(ByteDecoder.decode(byteArrayOf(), 49), StringDecoder.decode(byteArrayOf(), 154) + state)

                    dispatchWifiState(state)
                }
                ByteDecoder.decode(byteArrayOf(), 7) -> {
                    // Returns without dispatching when the NetworkInfo extra is absent. The local
                    // name shadows the intent parameter for the rest of this branch.
                    val intent = intent.getParcelableExtra<NetworkInfo>(StringDecoder.decode(byteArrayOf(), 89)) ?: return
                    Logger.logInfo(
                        ByteDecoder.decode(byteArrayOf(), 68),
                        StringDecoder.decode(byteArrayOf(), 55) + intent.state + ByteDecoder.decode(byteArrayOf(), 215) + intent.type
                    )

                    dispatchNetworkState(intent)
                }
                ByteDecoder.decode(byteArrayOf(), 138) -> {
                    val supplicantError = intent.getIntExtra(ByteDecoder.decode(byteArrayOf(), 210), -1)
                    // -1 is the default, so an intent without the error extra changes no state.
                    if (supplicantError == -1) return

                    // Either branch passes ERROR_AUTHENTICATING, a flag of true and the raw code.
                    // They differ only in the log text and in the message string passed last.
                    if (supplicantError == WifiManager.ERROR_AUTHENTICATING) {
                        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 102), ByteDecoder.decode(byteArrayOf(), 144))

                        val wifiInfo = NetworkData.getInstance()
                        wifiInfo.onNetworkStateChanged(NetworkState.ERROR_AUTHENTICATING, true, supplicantError, ByteDecoder.decode(byteArrayOf(), 58))
                    } else {
                        Logger.logInfo(ByteDecoder.decode(byteArrayOf(), 155), ByteDecoder.decode(byteArrayOf(), 245) + supplicantError)

                        val wifiInfo = NetworkData.getInstance()
                        wifiInfo.onNetworkStateChanged(NetworkState.ERROR_AUTHENTICATING, true, supplicantError, ByteDecoder.decode(byteArrayOf(), 248))
                    }
                }
                StringDecoder.decode(byteArrayOf(), 74) -> {
                    Logger.logInfo(StringDecoder.decode(byteArrayOf(), 207), ByteDecoder.decode(byteArrayOf(), 135))
                    // This branch reads no extras and only asks NetworkData to reload its wifi
                    // list.
                    NetworkData.getInstance().loadWifiInfoList()
                }
            }
        }
    }

    /**
     * Maps a WifiManager state code to a WifiState value, logs each case, and stores the result
     * through wifiState.update. Any code outside the four known ones becomes TYPE_WIFI_UNKNOWN;
     * for example, WIFI_STATE_UNKNOWN (4) takes the else branch.
     */
    fun dispatchWifiState(wifiState: Int) {
        val state = when (wifiState) {
            WifiManager.WIFI_STATE_DISABLING -> {
                Logger.logInfo(ByteDecoder.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 186))
                WifiState.TYPE_WIFI_DISABLING
            }
            WifiManager.WIFI_STATE_DISABLED -> {
                Logger.logInfo(ByteDecoder.decode(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 200))
                WifiState.TYPE_WIFI_DISABLED
            }
            WifiManager.WIFI_STATE_ENABLING -> {
                Logger.logInfo(StringDecoder.decode(byteArrayOf(), 129), ByteDecoder.decode(byteArrayOf(), 221))
                WifiState.TYPE_WIFI_ENABLING
            }
            WifiManager.WIFI_STATE_ENABLED -> {
                Logger.logInfo(ByteDecoder.decode(byteArrayOf(), 128), ByteDecoder.decode(byteArrayOf(), 66))
                WifiState.TYPE_WIFI_ENABLED
            }
            else -> {
                Logger.logInfo(StringDecoder.decode(byteArrayOf(), 138), StringDecoder.decode(byteArrayOf(), 165))
                WifiState.TYPE_WIFI_UNKNOWN
            }
        }
        val wifiInfo = NetworkData.getInstance()
        wifiInfo.wifiState.update(state)
    }

    /**
     * Maps NetworkInfo.State to NetworkState. For CONNECTED, onConnected runs before
     * onNetworkStateChanged is called. States not listed, such as SUSPENDED, become UNKNOWN.
     */
    fun dispatchNetworkState(networkInfo: NetworkInfo) {
        val state = when (networkInfo.state) {
            NetworkInfo.State.CONNECTING -> NetworkState.CONNECTING
            NetworkInfo.State.DISCONNECTING -> NetworkState.DISCONNECTING
            NetworkInfo.State.CONNECTED -> {
                val wifiInfo = NetworkData.getInstance()
                wifiInfo.onConnected()

                NetworkState.CONNECTED
            }
            NetworkInfo.State.DISCONNECTED -> NetworkState.DISCONNECTED
            else -> NetworkState.UNKNOWN
        }
        val wifiInfo = NetworkData.getInstance()
        // The boolean is true only for TYPE_WIFI networks. This path always passes error code 0
        // and an empty message, unlike the error branch in onReceive.
        wifiInfo.onNetworkStateChanged(state, networkInfo.type == ConnectivityManager.TYPE_WIFI, 0, "")
    }
}
