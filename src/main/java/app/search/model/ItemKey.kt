/*
 * Pairs an integer type with a Tile into a key whose equality and hash both depend on the two
 * fields, so two keys match only when type and value are both equal.
 */
package app.search.model

import app.model.Tile
import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder

class ItemKey constructor(var type: Int, var value: Tile) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ItemKey) return false
        return if (type != o.type) false else value == o.value
    }

    override fun hashCode(): Int {
        var result = type
        // Folds the value hash into type with multiplier 31, for example type 2 and value hash 5
        // give 67; changing either var changes the hash.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(ByteDecoder.decode(byteArrayOf(), 144)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 112))
            .append(value)
        return BuilderDecoder.decode(
            byteArrayOf(32),
            9,
            builder
        )
    }
}
