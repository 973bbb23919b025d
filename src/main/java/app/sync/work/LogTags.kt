package app.sync.work

import app.util.decode.ByteStringDecoder

object LogTags {
    @JvmField
    val TAG: String = ByteStringDecoder.decode(byteArrayOf(), 217)
}
