/*
 * Reports whether the device has a usable connection, fetching the ConnectivityManager from the
 * app context on each call. On Android Q and later it checks the active network's transports, and
 * on older versions the connected flag of the active network info. Any exception is printed and
 * counted as offline.
 */
package app.net.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.context.AppContext
import strings.codec.StringDecoder as ByteStringDecoder

object NetworkUtil {
    @JvmStatic
    fun isNetworkConnected(): Boolean {
        try {
            val cm = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                val caps = cm.getNetworkCapabilities(network)
                // Null capabilities count as disconnected.
                if (caps == null) return false
                // Only cellular, Wi-Fi and Ethernet count, so other transports return false.
                return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                val info = cm.activeNetworkInfo ?: return false
                return info.isConnected
            }
        } catch (t: Exception) {
            t.printStackTrace()
            return false
        }
    }

    @JvmStatic
    fun getConnectivityManager(): ConnectivityManager {
        val context = AppContext.getAppContext()
        val cm =
            context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 242))
        // A null or wrongly typed service makes this cast throw.
        return cm as ConnectivityManager
    }
}
