/*
 * Shared tag for CacheRefreshTask's logging and WorkTracker calls.
 */
package app.sync.work

import strings.codec.StringDecoder as ByteStringDecoder

object LogTags {
    @JvmField
    val TAG: String = ByteStringDecoder.decode(byteArrayOf(), 217)
}
