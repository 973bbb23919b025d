/*
 * Saves a playlist and reports success, or loads one that may be absent.
 */
package app.sync.store.repo

import app.model.playlist.Playlist

interface DataRepository {
    fun save(playlist: Playlist): Boolean
    fun load(): Playlist?
}
