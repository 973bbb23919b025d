/*
 * Gets and sets a Quota, saves and reads a Version board, and exposes clear.
 */
package phrase.repository

import app.cache.entry.Quota
import app.cache.entry.Version

interface PhraseStore {
    fun getRepository(): Quota

    fun setRepository(repository: Quota)

    fun clear()

    fun saveBoard(version: Version)

    fun getBoard(): Version
}
