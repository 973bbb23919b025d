package app.network.receiver

/**
 * A connection came up (the network receiver calls it before it hands on the state): the list of Wi-Fi networks around
 * is read again; the connection's own info is read again by onNetworkStateChanged.
 */
fun NetworkData.onConnected() {
    loadWifiInfoList()
}
