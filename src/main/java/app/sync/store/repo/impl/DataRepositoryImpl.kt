/*
 * Keeps a playlist as JSON in the shared cache store; save writes and load reads under the same
 * computed key, so each save replaces the stored one.
 */
package app.sync.store.repo.impl

import app.cache.CacheStore
import app.log2.Logger
import app.model.playlist.Playlist
import app.sync.store.repo.DataRepository
import com.google.gson.Gson

class DataRepositoryImpl : DataRepository {

    override fun load(): Playlist? {
        // A missing entry comes back as the empty default, which counts as nothing stored.
        val json = CacheStore.store.value.kv.decodeString(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 229), "")
        Logger.log(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 187), oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 138) + json)
        return if (json.isNotEmpty()) {
            var data:Playlist? = null
            try {
                // A parse error is printed and leaves data null, so null is returned.
                data = Gson().fromJson(json, Playlist::class.java)
            } catch (e:Exception) {
                e.printStackTrace()
            }
            return data
        } else {
            null
        }
    }

    override fun save(playlist: Playlist): Boolean {
        var json: String? = null
        try {
            json = Gson().toJson(playlist)
        } catch (e:Exception) {
            e.printStackTrace()
        }
        Logger.log(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 231), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 227) + json)

        // Returns false without writing when serialization failed or produced nothing.
        if (json.isNullOrEmpty()) {
            return false
        }
        CacheStore.store.value.kv.encode(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 229), json)
        return true
    }
}
