/*
 * Runtime exception holding a mutable detail message; its localized message is a decoded prefix
 * followed by that message.
 */
package com.mc.cpyr.guide.config

import strings.codec.StringDecoder as ByteStringDecoder

/**
 * [异常提示构造器]
 */
class BuildException(var mDetailMessage: String) : RuntimeException() {

    private val serialVersionUID: Long = 6208777692136933357L

    override fun getLocalizedMessage(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 122) + mDetailMessage
    }
}
