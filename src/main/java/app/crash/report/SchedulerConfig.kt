package app.crash.report

import com.tencent.mmkv.MMKV

/** The app's stored remote settings, read by key. */
object SchedulerConfig {

    class Settings {
        /** The stored value of a setting, empty when none is stored. */
        fun getConfig(key: String): String = MMKV.defaultMMKV().decodeString(key, "") ?: ""
    }

    @JvmField
    val schedulerLazy: Lazy<Settings> = lazy { Settings() }
}
