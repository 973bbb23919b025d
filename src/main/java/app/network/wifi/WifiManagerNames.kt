package app.network.wifi

import android.net.wifi.WifiManager
import app.net.util.WifiManagers

/** The Wi-Fi manager in the getter form the connection reader calls. */
fun WifiManagers.getWifiManager(): WifiManager = wifiManager
