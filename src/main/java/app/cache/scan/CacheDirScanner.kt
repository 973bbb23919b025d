/*
 * Walks a fixed cache root under the external storage path, collects files from one named
 * subfolder inside each matching directory, and hands them to the caller as a single tile. The
 * search runs in three passes: it gathers matching directory paths under the root, then filters
 * the files in each one's named subfolder into media entries, and finally turns each entry into a
 * CacheInfo attached to the tile. The tile goes to the callback once, after all scanning is done,
 * so the caller never sees a partial result.
 */
package app.cache.scan

import app.gallery.preview.media.MediaItem
import app.model.CacheInfo
import app.model.MediaEntry
import app.model.Tile
import app.model.TileSource
import app.scan.base.FileSearcher
import app.storage.files.CacheFiles
import java.io.File
import java.util.regex.Pattern
import kotlin.random.Random
import io.reactivex.rxjava3.functions.Consumer

/**
 * scans the cache folders for media files and reports them as one tile
 */
class CacheDirScanner: FileSearcher() {

    /**
     * Builds the tile first with type 3, sets its position and tracks only after the filesystem
     * walk, and delivers it through the callback even when nothing matched, in which case tracks
     * is an empty list and position is 0.
     */
    public override fun search(cb: Consumer<Tile>): Boolean {
        // 单项面板信息
        val item = Tile(3,
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 23),
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 211),
            null,
            source = TileSource(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 119),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 123)))
        // 媒体items
        val medias = ArrayList<MediaEntry>()
        // 目录list
        var dirs: ArrayList<String>? = ArrayList()
        // StringBuilder
        val pathBuilder = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.newBuilder(CacheFiles.getExternalRootPath())
        // 扫描根目录
        val cacheRoot = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 44, pathBuilder)
        val dirsList = File(cacheRoot)
        if (! dirsList.exists()){
            // A missing root sets dirs to null, which skips the whole second pass so medias stays
            // empty.
            dirs = null
        } else {
            // listFiles returns null when the path is not a directory or cannot be read, and that
            // case is treated like an empty folder.
            val files = dirsList.listFiles()
            if (null != files){
                for (f in files){
                    // Pattern.matches needs the whole name to match, not just a part of it.
                    if (Pattern.matches(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 54), f.name)) {
                        if (f.exists() && f.isDirectory) {
                            // Stores each child as the root, a '/', and its name, so the next pass
                            // works on full path strings.
                            dirs?.add(o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.newBuilderWithChar(cacheRoot, '/')
                                .append(f.name).toString())
                        }
                    }
                }
            }
        }
        // 合法文件夹之内，查找
        if (null != dirs) {
            for (od in dirs) {
                val sd = File(od)
                // Checked again here because a directory can vanish or become unreadable between
                // the two passes.
                if (sd.exists() && sd.canRead() && sd.isDirectory){
                    val files = sd.listFiles()
                    if (null != files) {
                        for (f in files) {
                            // Only a direct child directory with this exact name is opened, and
                            // nothing deeper is searched.
                            if (f.isDirectory && f.name == oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 159)) {
                                val mediaList = f.listFiles()
                                if (null != mediaList) {
                                    for (m in mediaList) {
                                        if (m.isFile) {
                                            // A file is kept only if its absolute path starts with
                                            // one of two prefixes or equals one of five exact
                                            // paths; every comparison is case-sensitive because
                                            // ignoreCase is false.
                                            if ((m.absolutePath.startsWith(
                                                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(
                                                        byteArrayOf(),
                                                        245
                                                    ), false
                                                )) || m.absolutePath.startsWith(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 202), false)
                                                || m.absolutePath.equals(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 213), false)
                                                || m.absolutePath.equals(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 32), false)
                                                || m.absolutePath.equals(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 234), false)
                                                || m.absolutePath.equals(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 48), false)
                                                || m.absolutePath.equals(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 5), false)
                                                )
                                                medias.add(
                                                    MediaEntry(
                                                        m.lastModified(),
                                                        m.absolutePath,
                                                        m.length()
                                                    )
                                                )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // 返回数据
        val items = ArrayList<CacheInfo>()
        var sum: Long = 0
        for (m in medias) {
            // Each media entry becomes one CacheInfo with state 0 and type 3, and its MediaItem
            // gets a fresh random id from 1 to Long.MAX_VALUE on each scan.
            items.add(
                CacheInfo(
                    state = 0,
                    type = 3, label = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 106),
                    description = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 69),
                    entryId = m.entryId,
                    timestamp = m.timestamp,
                    title = m.title,
                    media = MediaItem((1L..Long.MAX_VALUE).random(Random),
                    title = m.title, category = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 162)))
            )
            // position ends up as the sum of all entry timestamps, so two entries with 100 and 250
            // give 350.
            sum += m.timestamp
        }
        item.position = sum
        item.tracks = items
        // 回到回调
        cb.accept(item)
        // Every path returns true, so an unreadable folder shows up only as fewer entries.
        return true
    }

    /**
     * Returns true for any tile and touches no files.
     */
    public override fun delete(panel: Tile): Boolean { return true }

}
