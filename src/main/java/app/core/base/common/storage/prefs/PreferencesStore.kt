package app.core.base.common.storage.prefs

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/**
 * Preferences written off the caller's thread, over the default MMKV store.
 */
class PreferencesStore private constructor(private val mmkv: MMKV) {

    /** Stores [value] under [key]; emits whether it was saved. */
    fun putString(key: String, value: String): Single<Boolean> =
        Single.fromCallable { mmkv.encode(key, value) }

    /** The string stored under [key], or null. */
    fun getString(key: String): String? = mmkv.decodeString(key, null)

    companion object {
        private val instanceHolder = lazy { PreferencesStore(MMKV.defaultMMKV()) }

        @JvmStatic
        fun getInstance(): PreferencesStore = instanceHolder.value
    }
}
