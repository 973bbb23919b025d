package app.storage.files

import app.log3.TaggedLogger
import app.text.decode.StringDecoder

object CacheRoot : TaggedLogger() {
    @JvmField
    var rootName: String = StringDecoder.decode(byteArrayOf(), 55)

    override fun getTag(): String ? {
        return rootName
    }
}
