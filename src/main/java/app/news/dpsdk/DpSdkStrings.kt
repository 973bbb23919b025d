package app.news.dpsdk

import app.codec.text.decode.impl.ByteStringDecoder

object DpSdkStrings {
    init {
        ByteStringDecoder.decode(byteArrayOf(), 1)
    }
}
