package app.strings

import strings.codec.StringDecoder

/**
 * Initializing the class runs one StringDecoder.decode call and discards the result.
 */
class StringHolder {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 0x2D)
        }
    }
}
