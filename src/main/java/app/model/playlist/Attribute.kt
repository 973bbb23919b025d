/*
 * Holds one attribute as a type code, a name and a value, all read-only. Equality and hashing both
 * use all three fields, so two attributes with the same content compare equal and can serve as the
 * same map key.
 */
package app.model.playlist

import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder

class Attribute(
  val type: Int,
  val name: String,
  val value: String
) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is Attribute &&
                type == other.type &&
                name == other.name &&
                value == other.value
    }

    /**
     * Combines the fields with the multiply-by-31 pattern in the same order equals checks them;
     * for example, type 2 becomes 62 before the name's hash is added.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        // Each decoded label is appended before its field value, then appendDecodedAndBuild adds
        // the closing piece and returns the finished string.
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 158)).append(type)
            .append(ByteStringDecoder.decode(byteArrayOf(), 154)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 86)).append(value)
        return BuilderDecoder.appendDecodedAndBuild(byteArrayOf(50), 27, builder)
    }
}
