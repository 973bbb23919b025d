package app.cache.scan

import app.model.Tile
import app.scan.base.FileSearcher
import app.storage.files.CacheFiles
import io.reactivex.rxjava3.functions.Consumer

/*
 * The chat-clean clients' scanners (scheduler.client.ClientFactory). The cache folder scanner is CacheDirScanner;
 * the first commit names the other four and nothing of what they look at, so each reports an empty tile (nothing
 * found), as a path scanner does for a folder it finds no entries in, and deletes a tile's files as the path scanner
 * does.
 */

typealias CacheDirectoryScanner = CacheDirScanner

abstract class EmptyTileScanner : FileSearcher() {
    override fun search(callback: Consumer<Tile>): Boolean {
        callback.accept(Tile(label = "", subtitle = "", icon = null, position = 0L, tracks = null))
        return false
    }

    override fun delete(entry: Tile): Boolean {
        try {
            entry.tracks?.forEach { CacheFiles.delete(it.path) }
        } catch (e: Exception) {
            return false
        }
        return true
    }
}

class PlaylistFetchTask : EmptyTileScanner()

class PlaylistRefreshTask : EmptyTileScanner()

class DocumentScanner : EmptyTileScanner()

class SafFileScanner : EmptyTileScanner()
