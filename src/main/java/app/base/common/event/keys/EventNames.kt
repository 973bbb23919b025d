package app.base.common.event.keys

import strings.codec.StringDecoder

/** Hidden event names, each behind the string helper keyed as its name says. */
object EventNames {
    fun xorStringSeed10(): String = StringDecoder.decode(byteArrayOf(), 10)
    fun xorStringSeed147(): String = StringDecoder.decode(byteArrayOf(), 147)
    fun xorStringSeed7(): String = StringDecoder.decode(byteArrayOf(), 7)
}
