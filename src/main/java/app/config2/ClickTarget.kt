/*
 * Wraps a mutable type string that alone decides equality, hashing and the text form.
 */
package app.config2

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder

/**
 * A click target identified by its type.
 */
class ClickTarget(var type: String) {

    companion object {
        // Decoded once when the class loads; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 14)
            ByteDecoder.decode(byteArrayOf(), 96)
            StringDecoder.decode(byteArrayOf(), 116)
            ByteDecoder.decode(byteArrayOf(), 180)
            ByteDecoder.decode(byteArrayOf(), 6)
        }
    }

    /**
     * Different instances with equal type strings are equal. Because hashCode follows type, do not
     * change type while a target is kept in a hashed set or used as a map key.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is ClickTarget && type == other.type)
    }

    override fun hashCode(): Int = type.hashCode()

    /**
     * The text is type after a decoded prefix, passed with a one-byte array and 224 to finishText,
     * whose result is returned.
     */
    override fun toString(): String = BuilderDecoder.finishText(
        byteArrayOf(-55), 224,
        StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 209)).append(type))
}
