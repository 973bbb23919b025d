package com.vellafen.sceneslib.manager.network

/**
 * The state of the network connection, as the network receiver reports it.
 */
enum class NetworkState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    ERROR_AUTHENTICATING,
    UNKNOWN
}
