/*
 * Holds an integer x, y pair with value equality, a hash of 31 * x + y, and a text form built from
 * decoded labels placed around both numbers.
 */
package app.config

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder

class Point(val x: Int, val y: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Point) {
            return false
        }
        return x == other.x && y == other.y
    }

    /**
     * Point(2, 3) hashes to 65, and distinct points can share a hash; for example, (0, 31) and (1,
     * 0) both give 31.
     */
    override fun hashCode(): Int = 31 * x + y

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 198))
            .append(x)
            .append(ByteStringDecoder.decode(byteArrayOf(), 34))
            .append(y)
        return BuilderDecoder.appendAndFinish(byteArrayOf(), 194, builder)
    }
}
