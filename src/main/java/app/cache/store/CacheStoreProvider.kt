/*
 * Keeps values as JSON strings in one MMKV instance, which is opened lazily on the first get().
 * put does not write until the Completable it returns is subscribed.
 */
package app.cache.store

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import io.reactivex.Completable

/** The store that keeps fetched answers (as JSON) for the next start. */
object CacheStoreProvider {

    class Store(private val mmkv: MMKV) {
        private val gson = Gson()

        fun put(key: String, value: Any?): Completable = Completable.fromAction {
            mmkv.encode(key, gson.toJson(value))
        }

        /**
         * A key with nothing stored gives null; otherwise Gson rebuilds an object of the given
         * class from the stored JSON.
         */
        fun <T> get(key: String, type: Class<T>): T? =
            mmkv.decodeString(key, null)?.let { gson.fromJson(it, type) }
    }

    private val store by lazy { Store(MMKV.mmkvWithID("cache_store")) }

    @JvmStatic
    fun get(): Store = store
}
