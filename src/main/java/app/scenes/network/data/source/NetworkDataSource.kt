package app.scenes.network.data.source

import app.network.receiver.WifiInfo2
import com.vellafen.sceneslib.manager.network.ConnectInfo

/** Where the network pages get the current connection and the Wi-Fi networks around. */
interface NetworkDataSource {

    suspend fun getConnectInfo(): ConnectInfo

    suspend fun getWifiInfoList(): List<WifiInfo2>?
}
