package app.base.core.common.storage.record

import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/** Keeps values as JSON records under a key, with the time they were stored, across starts. */
class RecordCache private constructor(private val mmkv: MMKV) {

    private val gson = Gson()

    fun put(key: String, value: Any?) {
        mmkv.encode(key, gson.toJson(SettingsRecord(key, gson.toJson(value), System.currentTimeMillis())))
    }

    /** The record stored under [key]; an empty record when there is none. */
    fun get(key: String): SettingsRecord =
        mmkv.decodeString(key, null)?.let { gson.fromJson(it, SettingsRecord::class.java) } ?: SettingsRecord()

    companion object {
        private val shared by lazy { RecordCache(MMKV.mmkvWithID("record_cache")) }

        @JvmStatic
        fun getInstance(): RecordCache = shared
    }
}
