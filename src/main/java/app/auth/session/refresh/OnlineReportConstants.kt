/*
 * Decodes four strings in its initializer, two from empty arrays and two from one-byte arrays,
 * keeping none.
 */
package app.auth.session.refresh

import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder

object OnlineReportConstants {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 207)
        ByteStringDecoder.decode(byteArrayOf(), 69)
        StringDecoder.decode(byteArrayOf(-125), 224)
        StringDecoder.decode(byteArrayOf(-10), 146)
    }
}
