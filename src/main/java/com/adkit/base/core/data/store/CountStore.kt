package com.adkit.base.core.data.store

import com.tencent.mmkv.MMKV

/**
 * Counts kept under a key, each with the time it was last put, in the default MMKV store.
 */
object CountStore {

    class Record(@JvmField val count: Int, @JvmField val time: Long)

    /** The count last put under [key], or null when none was. */
    @JvmStatic
    fun get(key: String): Record? {
        val mmkv = MMKV.defaultMMKV()
        val time = mmkv.decodeLong("$key.time", -1L)
        if (time < 0) return null
        return Record(mmkv.decodeInt("$key.count", 0), time)
    }

    /** Puts [count] under [key], stamped with the current time. */
    @JvmStatic
    fun put(key: String, count: Int) {
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("$key.count", count)
        mmkv.encode("$key.time", System.currentTimeMillis())
    }
}
