/*
 * Represents an attribute with no data, whose type is fixed at 0 and which holds no other fields.
 */
package app.model.playlist

import strings.codec.StringDecoder as BuilderDecoder

class EmptyAttribute() {

    val type: Int = 0

    // Every field is fixed, so any two instances are equal.
    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyAttribute
    }

    override fun hashCode(): Int {
        // Follows Attribute's hash shape with no field contributions; starting from 0, each
        // multiply by 31 stays 0, so every instance hashes to 0, in line with equals.
        var result = type
        result = 31 * result
        result = 31 * result
        result = 31 * result
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The decoder helpers get 0 for the type slot and null for the three remaining slots, then
        // finishDecoded returns the built text.
        BuilderDecoder.appendDecodedInt(byteArrayOf(), 197, builder, 0)
        BuilderDecoder.appendDecodedValue(byteArrayOf(), 19, builder, null)
        BuilderDecoder.appendDecodedValue(byteArrayOf(), 54, builder, null)
        BuilderDecoder.appendDecodedValue(byteArrayOf(), 156, builder, null)
        return BuilderDecoder.finishDecoded(byteArrayOf(), 109, builder)
    }
}
