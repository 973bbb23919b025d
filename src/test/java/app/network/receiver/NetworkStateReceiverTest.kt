/*
 * Sends the system wifi-state broadcast with WIFI_STATE_ENABLED in its extra. After the main
 * looper runs the receiver, NetworkData's wifiState must hold the matching
 * WifiState.TYPE_WIFI_ENABLED.
 */
package app.network.receiver

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import com.vellafen.sceneslib.manager.network.WifiState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class NetworkStateReceiverTest {

    @Test
    fun aWifiStateBroadcastReachesTheNetworkData() {
        // the system's wifi state broadcast, on the action and extra that the receiver reads (hidden strings)
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(StringDecoder.decode(byteArrayOf(), 165))
                .putExtra(StringDecoder.decode(byteArrayOf(), 0), WifiManager.WIFI_STATE_ENABLED)
        )
        shadowOf(Looper.getMainLooper()).idle()

        // The receiver turns WifiManager's state into the WifiState value that NetworkData keeps.
        assertEquals(WifiState.TYPE_WIFI_ENABLED, NetworkData.getInstance().wifiState.value)
    }
}
