package app.data.store.local.cache.prefs

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Counters the app keeps between runs, read as flows, over the default MMKV store.
 */
class PreferenceStore private constructor(private val mmkv: MMKV) {

    fun getInt(key: String, defaultValue: Int): Flow<Int> = flow { emit(mmkv.decodeInt(key, defaultValue)) }

    fun observeInt(key: String, defaultValue: Int): Flow<Int> = getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    /** The store of int values: this one. */
    fun intPrefs(): PreferenceStore = this

    companion object {
        @JvmStatic
        val instance: PreferenceStore by lazy { PreferenceStore(MMKV.defaultMMKV()) }
    }
}
