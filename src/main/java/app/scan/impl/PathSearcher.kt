/*
 * Scans cached app entries for one configured path and streams the results as Tiles through a
 * size-loading FileScanner. search loads the entries for the path, groups them by package with
 * AppGrouper, and passes that grouping plus the callback to a scanner chosen by SDK level. The
 * chosen scanner is kept in worker and replaced on every search call. delete removes each track's
 * file through CacheFiles.
 */
package app.scan.impl

import android.os.Build
import android.util.Log
import app.cache.loader.DocumentTreeScanner
import app.cache.loader.FileScanner
import app.cache.loader.PackageSizeLoader
import app.entry.repository.EntryRepository
import app.model.Tile
import app.junk.scan.AppGrouper
import app.scan.base.FileSearcher
import app.storage.files.CacheFiles
import io.reactivex.rxjava3.functions.Consumer as ResultCallback
import strings.codec.StringDecoder

class PathSearcher(
    /** 路径 */
    var path: String,
    name: String
) : FileSearcher() {

    var worker: FileScanner? = null


    override fun search(callback: ResultCallback<Tile>): Boolean {
        // 入参校验
        if (path.isEmpty()) return false
        val paths = listOf(path)

        // 取得缓存APP EntryList
        val appEntries = EntryRepository.getInstance().loadEntries(paths)
        Log.i(StringDecoder.decode(byteArrayOf(), 207) + path,
            StringDecoder.decode(byteArrayOf(), 19) + appEntries?.size)
        if (appEntries.isNullOrEmpty()) {
            Log.e(StringDecoder.decode(byteArrayOf(), 174) + path, StringDecoder.decode(byteArrayOf(), 177))
            // When no entries exist, the callback still receives one Tile with an empty label and
            // subtitle and null tracks, and then false is returned.
            callback.accept(Tile(label = "", subtitle = "", icon = null, position = 0L, tracks = null))
            return false
        }

        /** 文件大小加载器 */
        worker = if (Build.VERSION.SDK_INT >= 30) DocumentTreeScanner()
        else PackageSizeLoader()

        val dirWhitelist = AppGrouper.groupByPackage(paths, appEntries)
        worker!!.scan(dirWhitelist, callback = callback)
        // true only means the scanner was handed a non-empty entry list, not that any Tile was
        // reported.
        return true
    }

    /**
     * Null tracks return true; the first failing delete returns false, and files deleted before it
     * stay deleted.
     */
    override fun delete(tile: Tile):Boolean {
        try {
            tile.tracks?.forEach {
                CacheFiles.delete(it.path)
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 113)
        }
    }

}
