/*
 * Wraps a PageCache store as a string KeyValueStore. Reads must yield a String or fail, and writes
 * commit at once with any error discarded.
 */
package app.ad.feed

import app.base.core.support.cache.kv.PageCache
import strings.codec.StringDecoder as ByteStringBuilder
import java.util.NoSuchElementException

class PreferenceStore : KeyValueStore {

    /**
     * Lazy, so PageCache.create() runs only when get or put first touches the store.
     */
    @JvmField
    val storeHolder = lazy {
        PageCache.create()
    }

    /**
     * Any failure, including a stored value that is not a String, becomes a NoSuchElementException
     * whose message is built from the key.
     */
    override operator fun get(key: String): String =
        try {
            storeHolder.value.get(key)
                .read() as String
        } catch (e: Exception) {
            throw NoSuchElementException(
                ByteStringBuilder.concat(byteArrayOf(), 31, StringBuilder(), key)
            )
        }


    override fun put(key: String, value: String) {
        try {
            storeHolder.value
                .put(key, value)
                .commit()
        } catch (e: Exception) {
            // Write failures are ignored.
        }

    }
}
