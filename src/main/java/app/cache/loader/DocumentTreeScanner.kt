/*
 * Totals the bytes in app folders beneath a document tree whose URI is saved in shared
 * preferences, then emits one Tile per requested package. scan reads the saved tree and walks its
 * top-level folders that match requested package names. scanDirectory then descends to folders
 * whose document id matches a resolved result title, building a MediaEntry for each. collectSizes
 * adds every file length below such a folder into that entry through SizeAccumulator. scan then
 * pairs each ScanResult with its entry by id and reports tracks, totals, label and icon through
 * the callback.
 */
package app.cache.loader

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import app.di.AppComponentHolder
import app.model.Tile
import o00ooO00.ooo0OoO.ooO0oo.oo0O00.display.TitleHelper
import app.scan.model.ScanResult
import app.storage2.MediaEntry
import strings.codec.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import oOOO0O0.OooO0oO.oO0oOo00

class DocumentTreeScanner : AbstractSizeLoader() {

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            StringDecoder.decode(byteArrayOf(), 114)
        }
    }

    override fun scan(
        packageMap: Map<String, List<ScanResult>>,
        type: Int,
        callback: Consumer<Tile>
    ) {
        // A cancel requested before the run is used up here: the flag is cleared so the next call
        // runs normally, and this call emits nothing.
        if (cancelled.get()) {
            cancelled.set(false)
            return
        }
        running.set(true)
        val context = AppComponentHolder.baseAppComponent.context
        val sharedPrefs = context.getSharedPreferences(oO0oOo00.o00O0oO(byteArrayOf(), 20), 0)

        val treeUriString = sharedPrefs.getString(StringDecoder.decode(byteArrayOf(), 200), "")
        // With no saved tree URI, allFiles stays null and no Tile is emitted for any package, not
        // even an empty one.
        val allFiles = if (!treeUriString.isNullOrEmpty()) {
            val uri = Uri.parse(
                AppComponentHolder.baseAppComponent.context
                    .getSharedPreferences(oO0oOo00.o00O0oO(byteArrayOf(), 101), 0)
                    .getString(oO0oOo00.o00O0oO(byteArrayOf(), 130), "")
            )
            val files = mutableListOf<MediaEntry>()
            val treeUri: Uri? = DocumentFile.fromTreeUri(context, uri)!!.uri
            if (treeUri != null) {
                val collector = Consumer<MediaEntry> { files.add(it) }
                // Only top-level folders that belong to a requested package are scanned.
                DocumentFile.fromTreeUri(context, treeUri)!!.listFiles().forEach { directory ->
                    if (directory.isDirectory) {
                        val documentId = DocumentsContract.getDocumentId(directory.uri)
                        // A folder matches when its document id equals a decoded prefix, a slash
                        // and the package name; only the first matching key is used.
                        val packageName = packageMap.keys.firstOrNull {
                            documentId == oO0oOo00.o00O0oO(byteArrayOf(), 241) + "/" + it
                        }
                        if (packageName != null)
                            // The !! cannot fail here, since packageName was taken from the map's
                            // own keys.
                            scanDirectory(context, directory.uri, packageMap[packageName]!!, collector)
                    }
                }
                files
            } else
                null
        } else
            null

        // Packages are handled in map order; clearing running elsewhere stops the loop before the
        // next package, so later packages get no Tile.
        if (allFiles != null)
            for ((packageName,properties) in packageMap) {
                if (!running.get())
                    break
                val files = mutableListOf<app.model.Track>()
                var label = ""
                var totalSize = 0L

                for (property in properties) {
                    // The label comes from the first result with a non-null label; a null label
                    // leaves it empty so a later result can fill it.
                    if (label.isEmpty())
                        label = property.label ?: ""
                    val title = TitleHelper.resolveTitle(property)
                    // A result without a title cannot match any folder id, so it is skipped.
                    if (title.isNullOrEmpty())
                        continue
                    val id = StringDecoder.decode(byteArrayOf(), 34) + title
                    // Each result does a linear search of all collected entries; a result with no
                    // matching folder adds nothing.
                    val file = allFiles.firstOrNull { it.id == id } ?: continue
                    // Only entries with a positive byte total become tracks. For example, matched
                    // folders holding 4096 and 0 bytes give one track and a totalSize of 4096.
                    if (file.duration > 0) {
                        files.add(
                            buildResult(
                                packageName,
                                property,
                                title,
                                file.duration,
                                type,
                                file.uri
                            )
                        )
                        totalSize += file.duration
                    }
                }
                val context = AppComponentHolder.baseAppComponent.context
                var drawable: Drawable? = null
                try {
                    val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    drawable = packageInfo.applicationInfo!!.loadIcon(context.packageManager)
                } catch (e: PackageManager.NameNotFoundException) {
                    // The package is not installed, so it has no icon.
                }
                // A Tile is emitted even when no track matched; it then has totalSize 0 and may
                // have an empty label.
                callback.accept(Tile(null,label,packageName,drawable,totalSize,null,files, type))
            }
    }

    /**
     * Each subfolder at this level takes one of three paths. If its id exactly matches a wanted
     * title path, it becomes an entry. If its id is only a leading string of such a path, the walk
     * recurses into it. Otherwise it is ignored. The leading-string check compares characters, not
     * path segments, so any folder whose id is a shorter string prefix is also entered.
     */
    fun scanDirectory(
        context: Context,
        uri: Uri,
        properties: List<ScanResult>,
        callback: Consumer<MediaEntry>
    ) {
        val directories = DocumentFile.fromTreeUri(context, uri)!!.listFiles()
        directories.forEach { directory ->
            if (directory.isDirectory) {
                val id = DocumentsContract.getDocumentId(directory.uri)
                if (properties.any { id == oO0oOo00.o00O0oO(byteArrayOf(), 235) + TitleHelper.resolveTitle(it) }) {
                    val file = DocumentFile.fromTreeUri(context, directory.uri)!!
                    // The entry keeps the folder's id, name and URI. It stores the MIME type in
                    // label and the last-modified time in size.
                    val document = MediaEntry().apply {
                        this.id=  id
                        this.name = file.name
                        this.size = file.lastModified()
                        this.label = file.type
                        this.uri = file.uri
                    }
                    // The sizes are summed into document's duration before the callback, so
                    // collectors only ever see finished totals.
                    collectSizes(
                        context,
                        directory.uri,
                        SizeAccumulator<Any?>(document)
                    )
                    callback.accept(document)
                } else if (properties.any {
                        (StringDecoder.decode(byteArrayOf(), 142) + TitleHelper.resolveTitle(it)).startsWith(id)
                    }) {
                    // The folder lies on the path to a wanted folder, so descend into it.
                    scanDirectory(
                        context,
                        directory.uri,
                        properties,
                        callback
                    )
                }
            }
        }
    }

    /**
     * Walks a folder recursively and reports each file's length to callback, one call per file.
     */
    fun collectSizes(
        context: Context,
        uri: Uri,
        callback: Consumer<Long>
    ) {
        val directory = DocumentFile.fromTreeUri(context, uri)!!.listFiles()
        val dirCount = directory.count { it.isDirectory }
        // Folders with more than 20 subfolders are not counted.
        if (dirCount > 20){
         return
        }
        directory.forEach { f ->
            if (f.isFile) {
                callback.accept(f.length())
            } else {
                collectSizes(context, f.uri, callback)
            }
        }
    }

}
