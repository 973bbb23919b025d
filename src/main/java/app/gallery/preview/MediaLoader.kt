/*
 * Queries the device media store through a ContentResolver and turns each cursor row into a
 * MediaItem, with one lazily created MediaLoader shared through getInstance. loadItems takes its
 * URI, projection and row mapping from MediaStoreHelper, while loadUriItems builds its own column
 * list and maps rows with MediaStoreWriter. Both filter by bucket unless the bucket ID equals the
 * text of Int.MIN_VALUE. Each logs a failed query and returns whatever items it had collected.
 */
package app.gallery.preview

import android.content.Context
import android.util.Log
import strings.codec.StringDecoder
import app.gallery.preview.media.MediaItem
import app.media.scan.ImageQueryHelper
import app.media.scan.MediaStoreHelper
import app.media.scan.MediaStoreWriter
import app.media.scan.VideoQueryHelper
import strings.codec.StringDecoder as StringCipher

/**
 * 设备媒体查询入口。
 */
class MediaLoader {
    companion object {
        /**
         * Created on the first getInstance call; LazyThreadSafetyMode.NONE adds no synchronization
         * around that creation.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.NONE) { MediaLoader() }

        init {
            // Runs once when the companion object is initialized, and its result is discarded.
            StringDecoder.decode(byteArrayOf(), 120)
        }

        fun getInstance(): MediaLoader {
            return lazyInstance.value
        }
    }

    private var queryHelper = MediaStoreHelper()
    private var itemReader = MediaStoreWriter()
    var columnsProvider = ImageQueryHelper()
    var selectionBuilder = VideoQueryHelper()

    /**
     * 按 bucket ID 查询媒体，bucketId 为 Int.MIN_VALUE 时不筛选相册。
     * offset 与 limit 当前未使用。
     */
    fun loadItems(context: Context, bucketId: String, offset: Int, limit: Int): MutableList<MediaItem> {
        val mediaItems = mutableListOf<MediaItem>()

        val contentUri = queryHelper.getContentUri()
        val projection = queryHelper.getProjection()

        val selection: String?
        val selectionArgs: Array<String>?
        if (bucketId != Int.MIN_VALUE.toString()) {
            selection = StringCipher.decode(byteArrayOf(), 21)
            selectionArgs = arrayOf(bucketId)
        } else {
            selection = null
            selectionArgs = null
        }

        val sortOrder = StringCipher.decode(byteArrayOf(), 56)


        try {
            val cursor = context.applicationContext.contentResolver.query(
                contentUri, projection,
                selection,
                selectionArgs,
                sortOrder
            )

            // A null cursor leaves the list empty. A row is skipped when fromCursor returns null
            // or the item's size is 0 or less.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val mediaItem = queryHelper.fromCursor(context, cursor)
                    if (mediaItem != null) {
                        if ((!mediaItem.isHttpPath() || !mediaItem.isContentPath()) && mediaItem.size > 0) {
                            mediaItems.add(mediaItem)
                        }
                    }
                }
                cursor.close()
            }
        } catch (e: Exception) {
            // The exception is only logged at debug level, and items gathered before it are still
            // returned.
            Log.d(
                StringCipher.decode(byteArrayOf(), 192),
                StringDecoder.decode(byteArrayOf(), 87) + e.message
            )
        }

        return mediaItems
    }

    /**
     * 查询 http 或 content 路径且大小大于 0 的媒体条目。
     * offset 与 limit 当前未使用。
     */
    fun loadUriItems(context: Context, bucketId: String, offset: Int, limit: Int): Any {
        val mediaItems = ArrayList<MediaItem>()
        val contentResolver = context.applicationContext.contentResolver

        val selection: String?
        val selectionArgs: Array<String>?
        if (bucketId != Int.MIN_VALUE.toString()) {
            selection = StringDecoder.decode(byteArrayOf(), 209)
            selectionArgs = arrayOf(bucketId)
        } else {
            selection = null
            selectionArgs = null
        }

        // 查询的投影列
        val columns = ArrayList<String>()
        columns.add(StringDecoder.decode(byteArrayOf(), 45))
        columns.add(StringCipher.decode(byteArrayOf(), 219))
        columns.add(StringDecoder.decode(byteArrayOf(), 197))
        columns.add(StringCipher.decode(byteArrayOf(), 179))
        columns.add(StringDecoder.decode(byteArrayOf(), 90))
        columns.add(StringDecoder.decode(byteArrayOf(), 247))
        columns.add(StringCipher.decode(byteArrayOf(), 137))
        columns.add(StringCipher.decode(byteArrayOf(), 190))
        columns.add(StringDecoder.decode(byteArrayOf(), 66))
        // The nine columns, in the order added, become the projection passed to query.
        val projection = columns.toTypedArray()

        val sortOrder = StringCipher.decode(byteArrayOf(), 180)
        val contentUri = itemReader.getContentUri()

        try {
            // A null cursor returns the still empty list at once.
            val cursor = contentResolver.query(contentUri, projection, selection, selectionArgs, sortOrder)
                ?: return mediaItems

            // use closes the cursor when the block ends or throws, so the explicit close below
            // runs only if the cursor is still open. The do-while maps the row reached by
            // moveToFirst before it first calls moveToNext.
            cursor.use {
                it.moveToFirst()
                do {
                    val mediaItem = itemReader.fromCursor(context, it)
                    // An item is kept only if its path is http or content and its size is above 0.
                    // For example, a content item of 0 bytes is dropped.
                    if ((mediaItem.isHttpPath() || mediaItem.isContentPath()) && mediaItem.size > 0) {
                        mediaItems.add(mediaItem)
                    }
                } while (it.moveToNext())
                if (!it.isClosed) {
                    it.close()
                }
            }
            return mediaItems
        } catch (e: Exception) {
            Log.d(
                StringCipher.decode(byteArrayOf(), 233),
                StringCipher.decode(byteArrayOf(), 122) + e.message
            )
        }

        return mediaItems
    }
}
