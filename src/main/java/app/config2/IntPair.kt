package app.config2

import app.util.BuilderDecoder
import app.util.ByteDecoder
import app.util.StringDecoder

/**
 * Simple immutable pair of two int values.
 */
data class IntPair(
    val first: Int,
    val second: Int
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.decode(byteArrayOf(), 3))
            .append(first)
            .append(StringDecoder.decode(byteArrayOf(), 160)).append(second)
        return BuilderDecoder.completeText(byteArrayOf(), 52, builder)
    }
}
