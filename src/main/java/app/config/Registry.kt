/*
 * Declares Registry as a Mapping from String keys to Int values, with no members of its own beyond
 * its companion.
 */
package app.config

import strings.codec.StringDecoder as ByteStringDecoder
import shared.core.common.functions.Mapping
import strings.codec.StringDecoder

interface Registry : Mapping<String, Int> {
    companion object {
        @JvmField
        val begin: Boolean = run {
            ByteStringDecoder.decode(byteArrayOf(), 56)
            StringDecoder.decode(byteArrayOf(), 238)
            ByteStringDecoder.decode(byteArrayOf(), 30)
            ByteStringDecoder.decode(byteArrayOf(), 70)
            true
        }

        /**
         * Runs during companion initialization after begin's initializer, because Kotlin runs
         * property initializers and init blocks in source order.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 143)
            ByteStringDecoder.decode(byteArrayOf(), 227)
            StringDecoder.decode(byteArrayOf(), 5)
            ByteStringDecoder.decode(byteArrayOf(), 149)
        }
    }
}
