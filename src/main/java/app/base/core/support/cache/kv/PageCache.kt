package app.base.core.support.cache.kv

import com.tencent.mmkv.MMKV

/**
 * Values the feed pages keep between runs, in the default MMKV store.
 */
object PageCache {

    @JvmStatic
    fun get(key: String, defaultValue: Long): Long = MMKV.defaultMMKV().decodeLong(key, defaultValue)

    @JvmStatic
    fun put(key: String, value: Long) {
        MMKV.defaultMMKV().encode(key, value)
    }

    /** A store of string values, each written when its change is committed. */
    @JvmStatic
    fun create(): Store = Store(MMKV.defaultMMKV())

    class Store(private val mmkv: MMKV) {
        fun get(key: String): Entry = Entry(mmkv.decodeString(key, null))

        fun put(key: String, value: String): Change = Change(mmkv, key, value)
    }

    class Entry(private val value: String?) {
        fun read(): Any? = value
    }

    class Change(private val mmkv: MMKV, private val key: String, private val value: String) {
        fun commit(): Boolean = mmkv.encode(key, value)
    }
}
