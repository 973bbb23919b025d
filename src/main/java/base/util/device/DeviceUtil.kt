/*
 * Collects device facts into an ordered map and flattens the map into one string.
 */
package base.util.device

import android.os.Build

/** The device's description as the app proxy reports it. */
object DeviceUtil {

    /**
     * orEmpty turns a null Build field into "".
     */
    @JvmStatic
    fun collect(): Map<String, String> = linkedMapOf(
        "brand" to Build.BRAND.orEmpty(),
        "model" to Build.MODEL.orEmpty(),
        "sdk" to Build.VERSION.SDK_INT.toString(),
        "release" to Build.VERSION.RELEASE.orEmpty()
    )

    /**
     * Example: {brand=a, sdk=30} gives "brand=a;sdk=30".
     */
    @JvmStatic
    fun describe(info: Map<String, String>): String = info.entries.joinToString(";") { "${it.key}=${it.value}" }
}
