package app.net.util

import runtime.strings.StringDecoder

object ConfigInit {
    init {
        // The decoded value is not used.
        StringDecoder.decode(byteArrayOf(), 73)
    }
}
