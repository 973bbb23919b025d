/*
 * Subclasses supply knownKeys, and fillPresenceMap marks each entry of keys in lookupCache with
 * one of two decoded strings, chosen by whether knownKeys contains it.
 */
package app.config.remote

import strings.codec.StringDecoder as ByteStringDecoder

abstract class KeyPresenceMap : CodeLookupBase() {

    abstract val knownKeys: List<String>

    // 按 knownKeys 是否包含该键，为每个键写入对应的标记值
    open fun fillPresenceMap() {
        // Read once before the loop, so an overridden getter runs a single time, while contains
        // still scans the list once per key.
        val present = knownKeys
        for (key in keys) {
            val valueStr = if (present.contains(key)) ByteStringDecoder.decode(byteArrayOf(), 52) else ByteStringDecoder.decode(byteArrayOf(), 219)
            // Overwrites any earlier value stored under the same key.
            lookupCache[key] = valueStr
        }
    }
}
