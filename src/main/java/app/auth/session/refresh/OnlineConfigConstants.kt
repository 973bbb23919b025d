/*
 * Decodes three strings in its initializer and keeps none of the results; the object has no
 * members.
 */
package app.auth.session.refresh

import strings.codec.StringDecoder as ByteStringDecoder

object OnlineConfigConstants {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 111)
        ByteStringDecoder.decode(byteArrayOf(), 173)
        ByteStringDecoder.decode(byteArrayOf(), 220)
    }
}
