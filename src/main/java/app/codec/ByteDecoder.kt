package app.codec

import strings.codec.StringDecoder

/** [strings.codec.StringDecoder] under the nested names that the code calls (ByteDecoder.StringDecoder...). */
object ByteDecoder {

    object StringDecoder {

        @JvmStatic
        fun decode(bytes: ByteArray, key: Int): String = strings.codec.StringDecoder.decode(bytes, key)

        object ByteStringDecoder {

            @JvmStatic
            fun decode(bytes: ByteArray, key: Int): String = strings.codec.StringDecoder.decode(bytes, key)
        }
    }
}
