/*
 * A marker type with no state, whose instances all compare equal; its text form is built in a
 * StringBuilder from decoder calls around the literal false.
 */
package app.data

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteStringDecoder

class Sentinel {

    /**
     * Any other Sentinel counts as equal because there are no fields to compare; null or any other
     * type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Sentinel
    }

    // Carries no state, so all instances are equal and share one hash code.
    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ByteStringDecoder.decode(byteArrayOf(), 197))
        builder.append(false)
        BuilderDecoder.appendValue(byteArrayOf(), 11, builder, null)
        return BuilderDecoder.toDecodedString(byteArrayOf(), 197, builder)
    }
}
