package app.cache.scan

import android.os.Environment
import app.gallery.preview.media.MediaItem
import app.model.CacheInfo
import app.model.Tile
import app.scan.base.FileSearcher
import app.storage.files.CacheFiles
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import strings.codec.StringDecoder

/*
 * The chat-clean clients' scanners (scheduler.client.ClientFactory) beside the cache folder scanner CacheDirScanner,
 * which finds the videos (the page's row 3). The others find the rest of the page's media rows in the chat app's
 * folder on external storage (CacheFiles.buildCachePath of its package, the one the clean page checks is installed:
 * WeChat's client createHttp2Client, QQ's createClient): the pictures (row 2) and the documents (row 4). Each reports
 * one tile of its row's type whose tracks are the files found and whose position is their size summed; the chosen
 * files are deleted by path.
 */

typealias CacheDirectoryScanner = CacheDirScanner

abstract class AppFolderScanner(
    private val type: Int,
    private val packageName: String,
    private val accepts: (String) -> Boolean,
) : FileSearcher() {
    override fun search(callback: Consumer<Tile>): Boolean {
        val folder = File(Environment.getExternalStorageDirectory(), CacheFiles.buildCachePath(packageName))
        val tracks = folder.walkTopDown().filter { it.isFile && accepts(it.name) }.map {
            CacheInfo(
                state = 0, type = type, label = it.name, description = "", entryId = it.lastModified(),
                timestamp = it.length(), title = it.path,
                media = MediaItem(it.path.hashCode().toLong(), it.name, it.path, it.lastModified(), it.path, it.length())
            )
        }.toList()
        callback.accept(Tile(type, subtitle = packageName, position = tracks.sumOf { it.size }, tracks = tracks))
        return tracks.isNotEmpty()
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

/** The WeChat package, as the clean page checks it. */
private val wechat get() = StringDecoder.decode(byteArrayOf(), 30)

/** The QQ package, as the clean page checks it. */
private val qq get() = StringDecoder.decode(byteArrayOf(), 248)

/** QQ's pictures. */
class PlaylistFetchTask : AppFolderScanner(2, qq, CacheFiles::isImageName)

/** WeChat's pictures. */
class PlaylistRefreshTask : AppFolderScanner(2, wechat, CacheFiles::isImageName)

/** QQ's documents. */
class DocumentScanner : AppFolderScanner(4, qq, CacheFiles::isDocumentName)

/** WeChat's documents. */
class SafFileScanner : AppFolderScanner(4, wechat, CacheFiles::isDocumentName)
