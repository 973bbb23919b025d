/*
 * Holds an integer card type and a Boolean predicate. equals and hashCode both combine the two
 * fields, so items with the same type but unequal predicates count as different.
 */
package app.ui.cards.model

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as StringCipher

class CardItem(
    val type: Int,//类型
    val predicate: Function0<Boolean>//自定义谓词
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardItem) {
            return false
        }
        return type == other.type && predicate == other.predicate
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + predicate.hashCode()
        return result
    }

    override fun toString(): String {
        // Decoded text pieces surround type and predicate, and build then turns the builder into
        // the returned string.
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 237)).append(type)
            .append(StringCipher.decode(byteArrayOf(), 115))
            .append(predicate)
        return BuilderDecoder.build(byteArrayOf(104), 65, builder)
    }


}
