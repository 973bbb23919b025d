package com.vellafen.sceneslib.manager.network

/**
 * What is known about the current connection: its type, its name (the Wi-Fi name or the mobile network's label),
 * the IP address, the link speed, the MAC address and the signal level.
 */
class ConnectInfo(
    val networkType: NetworkType,
    val name: String?,
    val ip: String?,
    val speed: String?,
    val mac: String?,
    val rate: Int
) {
    enum class NetworkType {
        NOT_CONNECTED,
        MOBILE_2G,
        MOBILE_3G,
        MOBILE_4G,
        MOBILE_5G,
        WIFI,
        UNKNOWN
    }
}
