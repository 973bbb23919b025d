package strings.codec

/** [StringDecoder] under the name that Java callers use (Java has no import alias). */
object BuilderDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun decodeFlag(bytes: ByteArray, key: Int, value: Boolean?): Boolean = StringDecoder.decodeFlag(bytes, key, value)
}
