/*
 * Holds a reassignable key and a fixed value, both with defaults, and formats them with
 * decoder-supplied text.
 */
package app.model

import strings.codec.StringDecoder as BuilderDecoder
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

data class KeyValuePair(var key: String = "",
                        val value: String = ""){
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 207)).append(key)
            .append(TextDecoder.decode(byteArrayOf(), 144)).append(value)
        // Finishes with buildWithTrailer, where the other models in this document use
        // buildWithSuffix.
        return BuilderDecoder.buildWithTrailer(byteArrayOf(), 128, builder)
    }
}
