/*
 * Reports, on each read, whether NetworkCheck finds a network available.
 */
package com.mc.cpyr.lib_common.net

import app.network.update.NetworkCheck

object NetworkMonitor {
    val isConnected: Boolean get() = NetworkCheck.isNetworkAvailable()
}
