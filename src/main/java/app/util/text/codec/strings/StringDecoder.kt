package app.util.text.codec.strings

import strings.codec.StringDecoder

/** [strings.codec.StringDecoder] under the name that the code calls fully qualified. */
object StringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
