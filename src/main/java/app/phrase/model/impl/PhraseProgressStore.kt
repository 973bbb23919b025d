/*
 * Keeps the phrase game's progress as Gson JSON in MMKV, with the quota and the board version
 * under separate keys. Each getter decodes the stored string and returns a fresh default object
 * when none is stored. The clear method writes null under both keys.
 */
package app.phrase.model.impl

import app.cache.entry.Quota
import app.cache.entry.Version
import app.storage.kv.KvStore
import com.google.gson.Gson
import phrase.repository.PhraseStore

/** The phrase game's kept progress: its answer quota and its board's version, in the app's key-value store. */
class PhraseProgressStore : PhraseStore {
    private val gson = Gson()
    /**
     * Fetched from KvStore on every access instead of being held, so each call uses the store's
     * current instance.
     */
    private val mmkv get() = KvStore.getInstance().mmkv

    override fun getRepository(): Quota =
        mmkv.decodeString(KEY_QUOTA, null)?.let { gson.fromJson(it, Quota::class.java) } ?: Quota()

    override fun setRepository(repository: Quota) {
        mmkv.encode(KEY_QUOTA, gson.toJson(repository))
    }

    override fun clear() {
        mmkv.encode(KEY_QUOTA, null as String?)
        mmkv.encode(KEY_BOARD, null as String?)
    }

    override fun saveBoard(version: Version) {
        mmkv.encode(KEY_BOARD, gson.toJson(version))
    }

    override fun getBoard(): Version =
        mmkv.decodeString(KEY_BOARD, null)?.let { gson.fromJson(it, Version::class.java) } ?: Version()

    private companion object {
        const val KEY_QUOTA = "phrase_progress_quota"
        const val KEY_BOARD = "phrase_progress_board"
    }
}
