/*
 * Groups a flag, a count and a list of Track into a value object with no defaults, so every field
 * must be given at construction. equals, hashCode and toString all cover the three fields.
 */
package app.model.state

import strings.codec.StringDecoder as BuilderStrings
import strings.codec.StringDecoder as ByteStringDecoder
import app.model.Track
import strings.codec.StringDecoder as StringCipher

class ComponentHolder(
    var schedulerLazy: Boolean,
    var count: Int,
    var items: List<Track>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentHolder) return false

        return schedulerLazy == other.schedulerLazy && count == other.count && items == other.items
    }

    override fun hashCode(): Int {
        // The Boolean seeds the fold as 1 or 0, then count and the list hash are folded in with a
        // factor of 31. The list hash depends on element order and on each Track's own hashCode.
        var result = if (schedulerLazy) 1 else 0
        result = 31 * result + count
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(ByteStringDecoder.decode(byteArrayOf(), 13))
            append(schedulerLazy)
            append(StringCipher.decode(byteArrayOf(), 229))
            append(count)
            append(StringCipher.decode(byteArrayOf(), 29))
            append(items)
        }
        // Finishes through appendClosingAndBuild with a one-byte argument rather than
        // appendAndBuild, and its result is what toString returns.
        return BuilderStrings.appendClosingAndBuild(byteArrayOf(102), 79, builder)
    }
}
