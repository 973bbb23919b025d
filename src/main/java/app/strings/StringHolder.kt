package app.strings

import app.security.strings.codec.impl.StringDecoder

class StringHolder {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 0x2D)
        }
    }
}
