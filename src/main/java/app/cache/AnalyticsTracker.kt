package app.cache

import android.content.Context
import app.di.AppComponentHolder

/** The store of the online and server times, kept across starts. */
object AnalyticsTracker {
    val instance: AnalyticsTracker get() = this

    private val preferences by lazy {
        AppComponentHolder.baseAppComponent.context().getSharedPreferences("analytics_tracker", Context.MODE_PRIVATE)
    }

    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }
}
