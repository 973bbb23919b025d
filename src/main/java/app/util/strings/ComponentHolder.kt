package app.util.strings

import strings.codec.StringDecoder

/** [strings.codec.StringDecoder] under the nested name that the code calls (ComponentHolder.ByteDecoder.StringDecoder). */
object ComponentHolder {

    object ByteDecoder {

        object StringDecoder {

            @JvmStatic
            fun decode(bytes: ByteArray, key: Int): String = strings.codec.StringDecoder.decode(bytes, key)
        }
    }
}
