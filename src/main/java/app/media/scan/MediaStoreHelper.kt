/*
 * Reads image rows from the platform media database into MediaItem objects, and registers copied
 * files with that database. queryByFolder runs one query built from getProjection and
 * getContentUri, then turns each cursor row into an item through fromCursor and keeps only rows
 * that pass its filters. addToMediaStore copies a file under the DCIM path, inserts a row
 * describing the copy at the same content URI, and then asks the media scanner to scan it. No
 * state is kept between calls apart from the shared tag and the listener object.
 */
package app.media.scan

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.core.io.path.PathValidator
import strings.codec.StringDecoder
import app.gallery.preview.media.MediaItem
import app.storage.files.FileUtils
import strings.codec.StringDecoder as TextDecoder
import java.io.File

class MediaStoreHelper {
    companion object {
        val TAG : String = StringDecoder.decode(byteArrayOf(), 188)
    }

    /**
     * addToMediaStore passes this listener to the media scanner; it ignores the scan result, so
     * the caller is never told when or whether scanning finished.
     */
    object ScanCompletionListener : MediaScannerConnection.OnScanCompletedListener {
        override fun onScanCompleted(path: String?, uri: Uri?) {}
    }

    /**
     * Builds the twelve column names that queryByFolder requests. fromCursor looks columns up by
     * name, so their order here does not matter, but each column it reads must be in this list for
     * getColumnIndex to find it.
     */
    fun getProjection(): Array<String> {
        val projectionList = ArrayList<String>()
        projectionList.add(StringDecoder.decode(byteArrayOf(), 173))
        projectionList.add(StringDecoder.decode(byteArrayOf(), 166))
        projectionList.add(StringDecoder.decode(byteArrayOf(), 254))
        projectionList.add(StringDecoder.decode(byteArrayOf(), 195))
        projectionList.add(StringDecoder.decode(byteArrayOf(), 150))
        projectionList.add(StringDecoder.decode(byteArrayOf(), 66))
        projectionList.add(StringDecoder.decode(byteArrayOf(), 206))
        projectionList.add(StringDecoder.decode(byteArrayOf(), 141))
        projectionList.add(StringDecoder.decode(byteArrayOf(), 1))
        projectionList.add(TextDecoder.decode(byteArrayOf(), 116))
        projectionList.add(StringDecoder.decode(byteArrayOf(), 154))
        projectionList.add(TextDecoder.decode(byteArrayOf(), 49))

        return projectionList.toTypedArray()
    }


    /**
     * Turns the cursor's current row into a MediaItem, or returns null to skip the row. The path
     * and date are checked first, so no other columns are read for a row with an empty path, a
     * negative date or a path that PathValidator rejects.
     */
    fun fromCursor(
        context: Context,
        cursor: Cursor
    ): MediaItem? {
        val date =
            cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 63)))
        val path =
            cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 83)))
        if (path.isNullOrEmpty() || date < 0 || !PathValidator.isValid(
                path
            )
        ) {
            return null
        }
        val id =
            cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 125)))
        val name =
            cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 127)))
        val mimeType =
            cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 171)))
        val title =
            cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 98)))
        val bucketDisplayName =
            cursor.getString(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 35)))
        val duration =
            cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 39)))
        val width =
            cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 169)))
        val height =
            cursor.getLong(cursor.getColumnIndex(TextDecoder.decode(byteArrayOf(), 182)))
        // A zero width or height drops the row, even though neither dimension is passed on to
        // MediaItem.
        if (width == 0L || height == 0L) {
            return null
        }
        // The duration is scaled by 1000 before it goes into the item, so a stored 5 becomes 5000.
        return MediaItem(id, name, path, duration * 1000, bucketDisplayName, date, mimeType, title)
    }

    /**
     * Binds folder as the only selection argument and sorts by the decoded order string. Any
     * exception while querying or reading rows is logged, and the items collected so far are
     * returned, so the caller gets a partial or empty list instead of an error.
     */
    fun queryByFolder(context: Context, folder: String, pageNum: Int, pageSize: Int): List<MediaItem> {
        val pageList: MutableList<MediaItem> = ArrayList()
        val selection: String = TextDecoder.decode(byteArrayOf(), 57)
        val selectionArgs = arrayOf(folder)
        val sortOrder = StringDecoder.decode(byteArrayOf(), 16)
        val cr = context.contentResolver
        val projection = getProjection()
        val uri = getContentUri()
        try {
            cr.query(uri, projection, selection, selectionArgs, sortOrder)
                ?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        val item = fromCursor(context, cursor)
                        // Besides fromCursor's filters, an item needs a positive size and must
                        // pass this path-kind check.
                        if (item != null && (!item.isHttpPath() || !item.isContentPath()) && item.size > 0) {
                            pageList.add(item)
                        }
                    } while (cursor.moveToNext())
                    if (!cursor.isClosed) {
                        cursor.close()
                    }
                }
        } catch (e: Exception) {
            Log.d(TAG, StringDecoder.decode(byteArrayOf(), 87) + e.message)
        }
        return pageList
    }

    /**
     * Copies filePath into the DCIM path under the same file name, then inserts a row for the copy
     * and starts a scan of it. The row holds the copy's name, absolute path and length, and the
     * same current time in milliseconds for three keys. The method returns true whatever insert
     * returns.
     */
    fun addToMediaStore(context: Context, filePath: String): Boolean {
        val cr = context.contentResolver
        val newFile =
            File(FileUtils.getDcimPath() + TextDecoder.decode(byteArrayOf(), 146) + FileUtils.getFileName(filePath))
        val newFilePath: String = newFile.getAbsolutePath()
        FileUtils.copyFile(filePath, newFilePath)
        val currentTime = System.currentTimeMillis()
        val contentValues = ContentValues() // MediaStore所需的值

        contentValues.put(StringDecoder.decode(byteArrayOf(), 83), newFile.getName())
        contentValues.put(StringDecoder.decode(byteArrayOf(), 8), newFile.getName())
        contentValues.put(TextDecoder.decode(byteArrayOf(), 144), TextDecoder.decode(byteArrayOf(), 157))
        contentValues.put(
            TextDecoder.decode(byteArrayOf(), 250),
            currentTime
        )
        contentValues.put(TextDecoder.decode(byteArrayOf(), 210), currentTime)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 161), currentTime)

        contentValues.put(StringDecoder.decode(byteArrayOf(), 69), 0)
        contentValues.put(TextDecoder.decode(byteArrayOf(), 196), newFile.getAbsolutePath())
        // length is read after the copy, so it reports the copied file's size.
        contentValues.put(
            StringDecoder.decode(byteArrayOf(), 47),
            newFile.length()
        )

        // 向媒体数据库插入一条数据
        cr.insert(getContentUri(), contentValues)

        // The scan runs asynchronously with an empty MIME-type array and the no-op listener, so
        // this method returns before scanning ends.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(newFile.path), arrayOf(),
            ScanCompletionListener
        )

        return true
    }

    /**
     * On Android Q and later this asks for the image collection named by the decoded volume
     * string; below Q it uses the fixed external image URI. queryByFolder and addToMediaStore both
     * call it, so reads and inserts target the same collection.
     */
    fun getContentUri(): Uri {
        val external: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            external = MediaStore.Images.Media.getContentUri(StringDecoder.decode(byteArrayOf(), 18))
        } else {
            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return external
    }
}
