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
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (163 xor bytes[0].toInt()).toByte()
        String(bytes, Charsets.UTF_8)

        val baseBytes = byteArrayOf()
        for (i in baseBytes.size - 1 downTo 1) {
            baseBytes[i] = (baseBytes[i].toInt() xor baseBytes[i - 1].toInt()).toByte()
        }
        baseBytes[0] = (192 xor baseBytes[0].toInt()).toByte()
        BaseValue = String(baseBytes, Charsets.UTF_8)

        StringDecoder.decode(byteArrayOf(), 18)
        StringCodec.decode(byteArrayOf(), 59)
        StringCodec.decode(byteArrayOf(), 117)
    }
}
