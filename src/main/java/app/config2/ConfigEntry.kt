/*
 * Holds one named, timestamped entry with enabled and cached flags and optional ToggleState items;
 * equals, hashCode and copy come from the data class.
 */
package app.config2

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder

data class ConfigEntry(
    val name: String,
    val timestamp: Long,
    var enabled: Boolean,
    var cached: Boolean,
    var items: MutableList<ToggleState>? = null
) {
    /**
     * All five fields follow decoded labels in declaration order, and a null items appends as
     * "null". completeText builds the result.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 159)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 47)).append(timestamp)
            .append(ByteDecoder.decode(byteArrayOf(), 158)).append(enabled)
            .append(StringDecoder.decode(byteArrayOf(), 251))
            .append(cached)
            .append(StringDecoder.decode(byteArrayOf(), 247)).append(items)
        return BuilderDecoder.completeText(byteArrayOf(), 215, builder)
    }
}
