/*
 * Represents a named batch with an enabled flag that defaults to true, a Long timestamp and an
 * optional list of Track. All four fields take part in equals, hashCode and toString, and a null
 * list is treated as distinct from an empty one.
 */
package app.model.state

import strings.codec.StringDecoder as BuilderStrings
import strings.codec.StringDecoder as ByteStringDecoder
import app.model.Track
import strings.codec.StringDecoder as StringCipher

class SyncBatch(
    var enabled: Boolean = true,
    var name: String = "",
    var timestamp: Long = 0,
    var items: List<Track>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncBatch) return false

        return enabled == other.enabled && name == other.name && timestamp == other.timestamp
                && items == other.items
    }

    override fun hashCode(): Int {
        var result = if (enabled) 1 else 0
        result = 31 * result + name.hashCode()
        // Long.hashCode XORs the upper and lower 32 bits, so a timestamp of 0 contributes 0.
        result = 31 * result + timestamp.hashCode()
        // A null list adds 0 while an empty list adds 1, so the two states hash differently as
        // well as comparing unequal.
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text form in field order; a null items list is appended as the text null.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(ByteStringDecoder.decode(byteArrayOf(), 12))
            append(enabled)
            append(ByteStringDecoder.decode(byteArrayOf(), 39))
            append(name)
            append(StringCipher.decode(byteArrayOf(), 253))
            append(timestamp)
            append(ByteStringDecoder.decode(byteArrayOf(), 200))
            append(items)
        }
        return BuilderStrings.appendAndBuild(byteArrayOf(), 152, builder)
    }
}
