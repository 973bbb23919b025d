package app.storage.files

import app.log3.TaggedLogger
import strings.codec.StringDecoder

/**
 * Logger whose tag is whatever rootName currently holds.
 */
object CacheRoot : TaggedLogger() {
    @JvmField
    var rootName: String = StringDecoder.decode(byteArrayOf(), 55)

    override fun getTag(): String ? {
        return rootName
    }
}
