/*
 * Holds two ints compared by value; only the text form is custom.
 */
package app.config2

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder

/**
 * Simple immutable pair of two int values.
 */
data class IntPair(
    val first: Int,
    val second: Int
) {
    /**
     * Places first and second after decoded labels and returns what completeText makes of the
     * builder.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.decode(byteArrayOf(), 3))
            .append(first)
            .append(StringDecoder.decode(byteArrayOf(), 160)).append(second)
        return BuilderDecoder.completeText(byteArrayOf(), 52, builder)
    }
}
