package app.common.message.internal

import strings.codec.StringDecoder

/** [strings.codec.StringDecoder] under the name that the code calls fully qualified. */
object MessageBuilder {

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun compose(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String = StringDecoder.appendDecoded(bytes, key, builder, value)
}
