package oOOO0O0.OooO0oO

import strings.codec.StringDecoder

/** [strings.codec.StringDecoder] under the name that the code calls fully qualified. */
object oO0oOo00 {

    @JvmStatic
    fun o00O0oO(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
