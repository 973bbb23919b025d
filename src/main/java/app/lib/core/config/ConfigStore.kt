package app.lib.core.config

import com.tencent.mmkv.MMKV

/**
 * Stored settings of the app, in the default MMKV store.
 */
object ConfigStore {
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
