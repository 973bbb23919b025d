package app.config

import com.tencent.mmkv.MMKV

/** The app's stored switches, read from its key-value store. */
class FeatureFlags {
    fun isEnabled(key: String, default: Boolean): Boolean = MMKV.defaultMMKV().decodeBool(key, default)

    companion object {
        val instance: FeatureFlags by lazy { FeatureFlags() }
    }
}
