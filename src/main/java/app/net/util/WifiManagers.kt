/*
 * Gives the platform WifiManager, looked up from the app context on every read rather than cached.
 */
package app.net.util

import android.net.wifi.WifiManager
import app.context.AppContext
import strings.codec.StringDecoder as ByteStringDecoder

object WifiManagers {
    init {
        // The decoded value is not used.
        ByteStringDecoder.decode(byteArrayOf(), 156)
    }

    @JvmStatic
    val wifiManager: WifiManager
        get() {
            val context = AppContext.getAppContext()
            val service =
                context.getSystemService(ByteStringDecoder.decode(byteArrayOf(), 134))
            // A null or wrongly typed service makes this cast throw.
            return service as WifiManager
        }
}
