package app.bootstrap

import strings.codec.StringDecoder
import strings.codec.StringDecoder as StringBuilders
import app.core.storage.PrefsStore
import strings.codec.StringDecoder as TextDecoder

/**
 * 从 SharedPreferences 读取缓存状态。
 */
object CachePrefs {

    val prefKey: String

    val timestampKey: String

    init {
        // 键名以异或链方式编码
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (93 xor bytes[0].toInt()).toByte()
        val charset = o00000oO.oo0O00.oO0oOo00.oO0oOo00
        prefKey = String(bytes, charset)
        val bytes1 = byteArrayOf()
        for (i in bytes1.size - 1 downTo 1) {
            bytes1[i] = (bytes1[i].toInt() xor bytes1[i - 1].toInt()).toByte()
        }
        bytes1[0] = (201 xor bytes1[0].toInt()).toByte()
        timestampKey = String(bytes1, charset)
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

        override fun hashCode(): Int = entryCount * 31 + lastWrittenAt.hashCode()

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 156))
                .append(entryCount)
                .append(TextDecoder.decode(byteArrayOf(), 203)).append(lastWrittenAt)
            return StringBuilders.finish(byteArrayOf(108), 69, builder)
        }
    }
}
