package o00ooO00.o00ooOO0.ooO0oo.oO0oOo00

import strings.codec.StringDecoder

/** [strings.codec.StringDecoder] under the name that the code calls fully qualified. */
object oO0oOo00 {

    @JvmStatic
    fun oO0oOo00(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    object oO0oOo00 {

        @JvmStatic
        fun oO0oOo00(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
    }
}
