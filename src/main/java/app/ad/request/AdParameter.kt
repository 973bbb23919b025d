/*
 * Holds one named, typed parameter value; toString joins all three between decoded labels and ends
 * with ')'.
 */
package app.ad.request

import strings.codec.StringDecoder

data class AdParameter(val name: String, val type: String, val value: String) {
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 142) + name +
            StringDecoder.decode(byteArrayOf(), 147) + type +
            StringDecoder.decode(byteArrayOf(), 199) + value +
            ')'
    }
}
