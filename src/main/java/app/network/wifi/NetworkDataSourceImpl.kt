/*
 * Supplies the network data source with the current connection and the Wi-Fi networks from the
 * last scan, each read on the IO dispatcher.
 */
package app.network.wifi

import app.net.util.WifiManagers
import app.network.receiver.WifiInfo2
import app.scenes.network.data.source.NetworkDataSource
import com.vellafen.sceneslib.manager.network.ConnectInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the connection ([getConnectInfo] of ConnectInfoCollector.kt) and the last Wi-Fi scan. */
class NetworkDataSourceImpl : NetworkDataSource {

    override suspend fun getConnectInfo(): ConnectInfo = withContext(Dispatchers.IO) {
        // Qualified so that it calls the package-level reader; an unqualified call would resolve
        // to this override and recurse.
        app.network.wifi.getConnectInfo()
    }

    override suspend fun getWifiInfoList(): List<WifiInfo2>? = withContext(Dispatchers.IO) {
        try {
            WifiManagers.getWifiManager().scanResults?.map {
                // A null or empty SSID marks the network hidden. It counts as secure when its
                // capabilities hold any mark: "[WPA2-PSK-CCMP][ESS]" matches PSK, while "[ESS]" is
                // open.
                WifiInfo2(
                    it.SSID ?: "",
                    it.BSSID ?: "",
                    it.level,
                    it.SSID.isNullOrEmpty(),
                    SECURE_MARKS.any { mark -> it.capabilities?.contains(mark) == true },
                    it.capabilities ?: ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure returns null, the same result as a scan with no results list.
            null
        }
    }

    private companion object {
        val SECURE_MARKS = listOf("WEP", "PSK", "EAP", "SAE")
    }
}
