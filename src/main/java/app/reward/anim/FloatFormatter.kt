/*
 * Formats value with a pattern built from a decoded prefix followed by decimal.
 */
package app.reward.anim

import strings.codec.StringDecoder as ByteStringDecoder

object FloatFormatter {
    fun format(value: Float, decimal: Int): String {
        return (ByteStringDecoder.decode(byteArrayOf(), 127) + decimal + "").format(value)
    }
}
