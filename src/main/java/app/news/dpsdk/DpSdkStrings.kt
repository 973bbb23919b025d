/*
 * Its only code is an initializer that runs one decode call on first access.
 */
package app.news.dpsdk

import strings.codec.StringDecoder as ByteStringDecoder

object DpSdkStrings {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 1)
    }
}
