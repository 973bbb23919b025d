/*
 * Works out what kind of network the device is on and packs it into a ConnectInfo. It first
 * reduces the connection to a number: 1 means not connected, 2 to 5 mean mobile networks, 6 means
 * Wi-Fi and 7 means unknown. A second step turns that number into a ConnectInfo.NetworkType and a
 * label. Only the Wi-Fi branch reads WifiInfo to fill in the signal level, IPv4 address, link
 * speed and MAC address, and it puts the SSID in the label; all other branches leave those fields
 * null or 0.
 */
package app.network.wifi

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import app.logging.MacAddressReader
import app.context.AppContext
import app.net.util.NetworkUtil
import app.net.util.WifiManagers
import com.vellafen.sceneslib.manager.network.ConnectInfo

internal fun getConnectInfo(): ConnectInfo {
    // Starts at 7, and stays 7 when the device is connected but the transport is neither Wi-Fi nor
    // a listed telephony type.
    var code = 7
    if (NetworkUtil.isNetworkConnected().not()) {
        code = 1
    } else {
        var isWifi = false
        try {
            val connectivityManager = NetworkUtil.getConnectivityManager()
            // From API 29 the Wi-Fi check uses the active network's capabilities; older releases
            // fall back to NetworkInfo type and connection state.
            if (Build.VERSION.SDK_INT >= 29) {
                val activeNetwork = connectivityManager.activeNetwork
                val nc = connectivityManager.getNetworkCapabilities(activeNetwork)
                nc?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)?.let {
                    isWifi = it
                }
            } else {
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                if (activeNetworkInfo != null &&
                    activeNetworkInfo.isConnected &&
                    activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
                ) {
                    isWifi = true
                }
            }
        } catch (e: Exception) {
            // If either lookup throws, isWifi stays false, so the telephony classification below
            // decides the code.
            e.printStackTrace()
        }
        if (isWifi) {
            code = 6
        }
        if (isWifi.not()) {
            // Groups raw TelephonyManager network type values: for example 13 gives code 4, 20
            // gives 5, and any value not listed gives 7.
            code = when ((AppContext.getAppContext()
                .getSystemService(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 86)) as TelephonyManager).networkType) {
                1, 2, 4, 7, 11 -> 2
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> 3
                13 -> 4
                20 -> 5
                else -> 7
            }
        }
    }

    var stringResult: String? = null
    var rate = 0
    var speed: String? = null
    var ipString: String? = null
    var macAddress: String? = null
    // Declared as val so that each when branch must assign it exactly once.
    val type: ConnectInfo.NetworkType
    when (code) {
        1 -> {
            stringResult = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 149)
            type = ConnectInfo.NetworkType.NOT_CONNECTED
        }
        2 -> {
            stringResult = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 164)
            type = ConnectInfo.NetworkType.MOBILE_2G
        }
        3 -> {
            stringResult = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 93)
            type = ConnectInfo.NetworkType.MOBILE_3G
        }
        4 -> {
            stringResult = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 30)
            type = ConnectInfo.NetworkType.MOBILE_4G
        }
        5 -> {
            stringResult = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 118)
            type = ConnectInfo.NetworkType.MOBILE_5G
        }
        6 -> {
            type = ConnectInfo.NetworkType.WIFI
            var preWIFIInfo: WifiInfo? = null
            try {
                preWIFIInfo = WifiManagers.getWifiManager().connectionInfo
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (preWIFIInfo != null) {
                var ssid = preWIFIInfo.ssid ?: ""
                // Strips the double quotes around a quoted SSID, so "Home" in quotes becomes Home.
                if (ssid.isNotEmpty() && ssid[0] == '"' && ssid.endsWith('"')) {
                    ssid = ssid.substring(1, ssid.length - 1)
                }
                stringResult = ssid
                // If the SSID equals one fixed comparison string, a different fixed label is used
                // instead.
                stringResult.takeIf {
                    it == o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 193)
                }?.let {
                    stringResult = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 84)
                }
                // Maps RSSI to a level from 0 to 4.
                rate = WifiManager.calculateSignalLevel(preWIFIInfo.rssi, 5)
                // WifiInfo stores the IPv4 address in little-endian order
                val ipAddress = preWIFIInfo.ipAddress
                // Takes the low byte first, so ipAddress 0x0100A8C0 gives 192, 168, 0, 1, with a
                // separator string between each pair of octets.
                val strBuilder = StringBuilder()
                strBuilder.append(ipAddress and 0xff)
                strBuilder.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 30))
                strBuilder.append((ipAddress shr 8) and 0xff)
                strBuilder.append(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 25))
                strBuilder.append((ipAddress shr 16) and 0xff)
                strBuilder.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 167))
                strBuilder.append((ipAddress shr 24) and 0xff)
                ipString = strBuilder.toString()
                // Clears the builder and reuses it for the link speed, which is then formatted
                // into the speed string.
                strBuilder.delete(0, strBuilder.length)
                strBuilder.append(preWIFIInfo.linkSpeed)
                speed = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOOo00(byteArrayOf(), 177, strBuilder)
                // Uses the reader's MAC address when it returns one, and otherwise the one
                // reported by WifiInfo.
                macAddress = MacAddressReader.getMacAddress() ?: preWIFIInfo.macAddress
            }
        }
        else -> {
            stringResult = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 162)
            type = ConnectInfo.NetworkType.UNKNOWN
        }
    }
    // Fields that the chosen branch did not set reach ConnectInfo as null, and rate stays 0.
    return ConnectInfo(type, stringResult, ipString, speed, macAddress, rate)
}
