/*
 * Describes one content entry with two integer fields, two text fields and an optional Tile. Every
 * field has a default, so an instance can be built empty and filled in later through its mutable
 * properties. equals and hashCode both cover all five fields.
 */
package app.model.state

import strings.codec.StringDecoder as BuilderStrings
import strings.codec.StringDecoder as ByteStringDecoder
import app.model.Tile
import strings.codec.StringDecoder as StringCipher

class ContentItem(
    var type: Int = 0,
    var count: Int = 0,
    var title: String = "",
    var summary: String = "",
    var extra: Tile? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentItem) return false

        // extra is compared with ==, which is null-safe: null equals only null, and otherwise
        // Tile's own equals decides.
        return type == other.type && count == other.count && title == other.title && summary == other.summary
                && extra == other.extra
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + count
        result = 31 * result + title.hashCode()
        result = 31 * result + summary.hashCode()
        // A null extra contributes 0 to the fold instead of throwing.
        result = 31 * result + (extra?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends the fields in declaration order between decoded fragments; a null extra is written
     * by StringBuilder as the text null.
     */
    override fun toString(): String {
        val builder = StringBuilder().apply {
            append(StringCipher.decode(byteArrayOf(), 167))
            append(type)
            append(StringCipher.decode(byteArrayOf(), 198))
            append(count)
            append(StringCipher.decode(byteArrayOf(), 153))
            append(title)
            append(ByteStringDecoder.decode(byteArrayOf(), 74))
            append(summary)
            append(ByteStringDecoder.decode(byteArrayOf(), 89))
            append(extra)
        }
        return BuilderStrings.appendAndBuild(byteArrayOf(), 168, builder)
    }

}
