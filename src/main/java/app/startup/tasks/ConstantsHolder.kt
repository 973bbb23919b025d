package app.startup.tasks

import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder

/**
 * 有用性: 存放字符串常量。
 */
object ConstantsHolder {
    @JvmField
    val BaseValue: String

    init {
        // Each byte is XORed with the one before it, the first one with a fixed key; result not kept
        StringDecoder.decode(byteArrayOf(), 163)

        BaseValue = StringDecoder.decode(byteArrayOf(), 192)

        StringDecoder.decode(byteArrayOf(), 18)
        StringCodec.decode(byteArrayOf(), 59)
        StringCodec.decode(byteArrayOf(), 117)
    }
}
