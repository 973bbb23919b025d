/*
 * Holds a count and an enabled flag on top of Timestamped, with value equality over those two
 * fields.
 */
package app.registry.settings

import app.network.parse.Timestamped
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

class Settings2(var count: Int = 50, var enabled: Boolean = true) : Timestamped() {
    override fun refreshTimestamp() {
        super.refreshTimestamp()
        // Refreshing the timestamp also puts count back to its default of 50. It runs after the
        // parent's refresh.
        count = 50
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Settings2) return false
        // Any state inherited from Timestamped plays no part in equality.
        if (count != other.count) return false
        if (enabled != other.enabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = count
        // For example, count 50 with enabled true hashes to 31 * 50 + 1 = 1551.
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 206)).append(count)
            .append(StringDecoder.decode(byteArrayOf(), 46))
            .append(enabled)
        // The returned text comes from decodeInto applied to the builder, not from
        // builder.toString().
        return BuilderDecoder.decodeInto(byteArrayOf(42), 3, builder)
    }
}
