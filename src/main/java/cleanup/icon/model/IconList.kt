/*
 * Wraps a nullable list of IconItem so that two wrappers compare equal when their items lists are
 * equal.
 */
package cleanup.icon.model

import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder

class IconList(
    var items: List<IconItem>?,
) {//图标列表，用IconItem列表表示
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is IconList && items == other.items
    }

    /**
     * A null list hashes to 0, which matches equals, where two null lists count as equal.
     */
    override fun hashCode(): Int = items?.hashCode() ?: 0

    override fun toString(): String {
        val builder = StringBuilder().append(StringDecoder.decode(byteArrayOf(), 131)).append(items)
        return ByteStringBuilder.build(byteArrayOf(), 158, builder)
    }
}
