/*
 * Reads and writes app preferences in MMKV's default store through one lazily built instance. The
 * companion's functions forward to that instance, so Kotlin callers can skip instance, and Java
 * reaches it through the static getInstance(). Each read takes a default that comes back when the
 * key is absent.
 */
package app.storage.files

import com.tencent.mmkv.MMKV

/**
 * The app's preferences, kept in the default MMKV store.
 */
class PrefsStore private constructor() {

    /**
     * Fetched once, when the instance is first built, so MMKV must be initialised before the first
     * use of instance.
     */
    val prefs: MMKV = MMKV.defaultMMKV()

    fun prefs(): MMKV = prefs

    fun put(key: String, value: Boolean) {
        prefs.encode(key, value)
    }

    /**
     * Writes the same encoded long as putLong, so either form can be read back with getLong.
     */
    fun put(key: String, value: Long) {
        prefs.encode(key, value)
    }

    fun putLong(key: String, value: Long) {
        prefs.encode(key, value)
    }

    fun getLong(key: String, defaultValue: Long): Long = prefs.decodeLong(key, defaultValue)

    /**
     * Reads exactly as getBoolean does; both return defaultValue for an unset key.
     */
    fun getBoolean2(key: String, defaultValue: Boolean): Boolean = prefs.decodeBool(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.decodeBool(key, defaultValue)

    fun putInt(key: String, value: Int) {
        prefs.encode(key, value)
    }

    fun putString(key: String, value: String) {
        prefs.encode(key, value)
    }

    companion object {
        @JvmStatic
        val instance: PrefsStore by lazy { PrefsStore() }

        /**
         * The same store object that sharedPreferences() and instance.prefs() return.
         */
        val prefs: MMKV
            get() = instance.prefs

        fun put(key: String, value: Boolean) = instance.put(key, value)

        fun put(key: String, value: Long) = instance.put(key, value)

        fun getBoolean2(key: String, defaultValue: Boolean): Boolean = instance.getBoolean2(key, defaultValue)

        fun getBoolean(key: String, defaultValue: Boolean): Boolean = instance.getBoolean(key, defaultValue)

        fun putInt(key: String, value: Int) = instance.putInt(key, value)

        fun putLong(key: String, value: Long) = instance.putLong(key, value)

        fun getLong(key: String, defaultValue: Long): Long = instance.getLong(key, defaultValue)

        fun putString(key: String, value: String) = instance.putString(key, value)

        fun sharedPreferences(): MMKV = instance.prefs
    }
}
