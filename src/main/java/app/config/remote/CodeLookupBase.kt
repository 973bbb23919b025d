/*
 * Decides whether ads are enabled by turning the device's condition into a key, looking that key
 * up in a string cache, and comparing the result with an expected value. A fixed, ordered map
 * supplies the key list. The lookupCache map starts empty, so lookup returns only its default
 * until other code fills it.
 */
package app.config.remote

import strings.codec.StringDecoder as ByteStringDecoder
import app.device.DeviceChecks
import strings.codec.StringDecoder

abstract class CodeLookupBase {
    @JvmField
    val codeMap: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decodeString(byteArrayOf(), 56) to
                ByteStringDecoder.decodeString(byteArrayOf(), 197),
        StringDecoder.decodeString(byteArrayOf(), 250) to
                StringDecoder.decodeString(byteArrayOf(), 153),
        ByteStringDecoder.decodeString(byteArrayOf(), 101) to
                ByteStringDecoder.decodeString(byteArrayOf(), 195),
        StringDecoder.decodeString(byteArrayOf(), 209) to
                StringDecoder.decodeString(byteArrayOf(), 121)
    )

    @JvmField
    val lookupCache: HashMap<String, String> = hashMapOf()

    /**
     * This key list is copied once at construction in insertion order, so later changes to codeMap
     * do not reach it.
     */
    @JvmField
    val keys: List<String> = codeMap.keys.toList()

    /**
     * The checks run in order and the first true one decides, so a rooted debug build is judged
     * only by the rooted rule.
     */
    val isAdEnabled: Boolean
        get() = when {
            DeviceChecks.isSimulated() -> {
                lookup(StringDecoder.decodeString(byteArrayOf(), 31)) ==
                        ByteStringDecoder.decodeString(byteArrayOf(), 51)
            }

            DeviceChecks.isRooted() -> {
                lookup(StringDecoder.decodeString(byteArrayOf(), 19)) ==
                        StringDecoder.decodeString(byteArrayOf(), 187)
            }

            DeviceChecks.isEmulated() -> {
                lookup(StringDecoder.decodeString(byteArrayOf(), 43)) ==
                        StringDecoder.decodeString(byteArrayOf(), 153)
            }

            DeviceChecks.isDebugBuild() -> {
                lookup(ByteStringDecoder.decodeString(byteArrayOf(), 206)) ==
                        ByteStringDecoder.decodeString(byteArrayOf(), 47)
            }

            else -> {
                // Only when no check matches does the state's own name become the lookup key.
                val state = DeviceChecks.getDeviceState()
                lookup(state.name) == ByteStringDecoder.decodeString(byteArrayOf(), 121)
            }
        }

    // Returns the stored value for the key, or the default when it is missing or empty
    fun lookup(key: String): String {
        val cached = lookupCache[key]
        return if (cached != null && cached.isNotEmpty()) {
            cached
        } else {
            ByteStringDecoder.decodeString(byteArrayOf(), 191)
        }
    }
}
