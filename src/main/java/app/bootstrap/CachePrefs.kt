/*
 * Reads two values from the preference store under keys computed once when the object is
 * initialized, and wraps them in a value object with field-wise equality. Missing entries default
 * to zero, so an empty store gives a state with zero entries and timestamp zero.
 */
package app.bootstrap

import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringBuilders
import app.storage.files.PrefsStore
import strings.codec.StringDecoder as TextDecoder

/**
 * 从 SharedPreferences 读取缓存状态。
 */
object CachePrefs {

    val prefKey: String

    val timestampKey: String

    init {
        // 键名以异或链方式编码
        val charset = Charsets.UTF_8
        prefKey = StringDecoder.decode(byteArrayOf(), 93)
        timestampKey = StringDecoder.decode(byteArrayOf(), 201)
    }

    fun loadState(): CacheState {
        val p = PrefsStore.instance
        return CacheState(
            entryCount = p.prefs().getInt(prefKey, 0),
            lastWrittenAt = p.getLong(timestampKey, 0L),
        )
    }

    class CacheState(val entryCount: Int, val lastWrittenAt: Long) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CacheState) return false
            return entryCount == other.entryCount && lastWrittenAt == other.lastWrittenAt
        }

        /**
         * Combines the count times 31 with the timestamp's hash, so states with equal fields
         * always hash equally; for example, count 2 with any timestamp t gives 62 plus the hash of
         * t.
         */
        override fun hashCode(): Int = entryCount * 31 + lastWrittenAt.hashCode()

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 156))
                .append(entryCount)
                .append(TextDecoder.decode(byteArrayOf(), 203)).append(lastWrittenAt)
            // The text comes from passing the builder to finish rather than from calling toString
            // on it.
            return StringBuilders.finish(byteArrayOf(108), 69, builder)
        }
    }
}
