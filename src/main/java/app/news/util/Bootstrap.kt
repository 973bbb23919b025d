package app.news.util

import text.cipher.StringDecoder

object Bootstrap {
    init {
        StringDecoder.decode(byteArrayOf(), 97)
    }
}
