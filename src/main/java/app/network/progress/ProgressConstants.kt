/*
 * Holds a singleton whose initializer makes two decoder calls on empty byte arrays and discards
 * both results.
 */
package app.network.progress

import strings.codec.StringDecoder as ByteStringDecoder

/**
 * 文件: ProgressConstants.kt
 * 类型: Kotlin
 *
 **/
object ProgressConstants {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 235)
        oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 199)
    }
}
