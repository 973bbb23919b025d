/*
 * Wraps one private SharedPreferences file with typed getters and setters. The file is opened
 * lazily on first use through the app component's context, so that component must be ready before
 * any call. Each write goes through apply, which returns at once and writes to disk in the
 * background.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import app.di.AppComponentHolder

/** The app's small store of counters, times and switches (online and server times, A/B and keep-alive state), kept across starts. */
object AnalyticsTracker {
    val instance: AnalyticsTracker get() = this

    private val preferences by lazy {
        AppComponentHolder.baseAppComponent.context().getSharedPreferences("analytics_tracker", Context.MODE_PRIVATE)
    }

    fun prefs(): SharedPreferences = preferences

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * setFlag is putBoolean under another name.
     */
    fun setFlag(key: String, value: Boolean) = putBoolean(key, value)
}
