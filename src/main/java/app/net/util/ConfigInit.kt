package app.net.util

import strings.codec.StringDecoder

object ConfigInit {
    init {
        // The decoded value is not used.
        StringDecoder.decode(byteArrayOf(), 73)
    }
}
