package strings.codec

/** [StringDecoder] under the name that Java callers use (Java has no import alias). */
object ByteStringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
