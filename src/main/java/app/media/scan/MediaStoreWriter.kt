/*
 * Copies a file into the directory that FileUtils.getDcimPath() gives, inserts a video-store row
 * describing the copy, then asks the media scanner to scan it with a listener that does nothing.
 * videoContentUri chooses the store by API level and serves both the insert and getContentUri.
 * fromCursor maps one cursor row to a MediaItem.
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
import app.gallery.preview.media.MediaItem
import app.storage.files.FileUtils
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder
import java.io.File

open class MediaStoreWriter {
    open fun saveToMediaStore(
        context: Context,
        sourcePath: String
    ): Boolean {
        val contentResolver = context.contentResolver
        val file = File(
            FileUtils.getDcimPath() + StringDecoder.decode(byteArrayOf(), 3) + FileUtils.getFileName(
                sourcePath
            )
        )
        // Copying must finish before file.length() and the scan below, because both read the new
        // file.
        FileUtils.copyFile(sourcePath, file.absolutePath)
        val currentTimeMillis = System.currentTimeMillis()
        val contentValues = ContentValues()
        contentValues.put(StringCodec.decode(byteArrayOf(), 251), file.name)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 18), file.name)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 70), StringCodec.decode(byteArrayOf(), 227))
        // All three timestamp columns get the same millisecond value, taken once above.
        contentValues.put(StringDecoder.decode(byteArrayOf(), 206), currentTimeMillis)
        contentValues.put(StringCodec.decode(byteArrayOf(), 212), currentTimeMillis)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 118), currentTimeMillis)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 182), file.absolutePath)
        contentValues.put(StringDecoder.decode(byteArrayOf(), 38), file.length())
        // insert may return null; its result is only logged, and the method returns true once it
        // reaches the end.
        val insert = contentResolver.insert(videoContentUri, contentValues)
        Log.d(StringCodec.decode(byteArrayOf(), 102), StringDecoder.decode(byteArrayOf(), 206) + insert)
        MediaScannerConnection.scanFile(context, arrayOf<String>(file.path), arrayOf<String>(), ScanCompletedListener)
        return true
    }

    val videoContentUri: Uri
        get() = if (Build.VERSION.SDK_INT >= 29) {
            MediaStore.Video.Media.getContentUri(StringCodec.decode(byteArrayOf(), 92))
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

    // the video store's uri under the name the media loader reads it by
    fun getContentUri(): Uri = videoContentUri

    open fun fromCursor(context: Context, cursor: Cursor): MediaItem {
        val id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 47)))
        val name = cursor.getString(cursor.getColumnIndex(StringCodec.decode(byteArrayOf(), 153)))
        // Arguments are passed by position, so after id and name the reads must follow the
        // MediaItem constructor's order: text, number, text, number, text, text.
        return MediaItem(id, name, cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 114))), cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 25))), cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 188))), cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 73))), cursor.getString(cursor.getColumnIndex(StringCodec.decode(byteArrayOf(), 13))), cursor.getString(cursor.getColumnIndex(StringCodec.decode(byteArrayOf(), 233))))
    }

    companion object {
        /**
         * Decoded once, when the companion object is first initialized.
         */
        private val TAG: String = StringCodec.decode(byteArrayOf(), 152)
    }
}
