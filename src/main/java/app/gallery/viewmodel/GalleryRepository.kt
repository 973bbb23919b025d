/*
 * Loads media entries and bucket summaries from the device's media store on the IO dispatcher,
 * then publishes the results through observable fields. getMediaData picks one or both MediaLoader
 * queries by a media type key, gathers the results into one list in a fixed order, and posts that
 * list. getBuckets builds an image bucket list headed by a synthetic entry, appends a synthetic
 * video entry, and posts the combined list. Each call replaces the earlier value of the field it
 * posts to rather than merging with it.
 */
package app.gallery.viewmodel

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder
import support.lifecycle.MutableLiveData
import app.gallery.preview.MediaLoader
import app.gallery.preview.media.ClipSettings
import app.gallery.preview.media.MediaItem
import app.net.util.AppLog

class GalleryRepository {
    val allMedia = MutableLiveData<List<MediaItem>>()
    val images = MutableLiveData<List<MediaItem>>()
    val videos = MutableLiveData<List<MediaItem>>()
    val buckets = MutableLiveData<List<ClipSettings>>()

    suspend fun getMediaData(
        context: Context,
        selectedBucketId: String,
        limit: Int,
        offset: Int,
        mediatype: String
    ) {

         // This list is filled inside the IO block and read after it. withContext suspends until
         // the block ends, so the list is complete before it is posted.
         val items: ArrayList<MediaItem> = ArrayList()
        withContext(Dispatchers.IO) {

            // The key is compared with decoded strings. A key that matches none only logs, and the
            // empty list is still posted.
            when (mediatype) {

                ByteStringDecoder.decode(byteArrayOf(), 79) -> {
                    val videos = MediaLoader.getInstance().queryItems(context, selectedBucketId, limit, offset)
                    if (videos != null) {
                        items.addAll(videos)
                    }
                }

                // Images are added before videos. Both queries use the same limit and offset, so
                // this case can post up to twice limit entries.
                StringDecoder.decode(byteArrayOf(), 84) -> {
                    val images = MediaLoader.getInstance().loadItems(context, selectedBucketId,limit, offset)
                    val videos =MediaLoader.getInstance().queryItems(context, selectedBucketId, limit, offset)
                    if (images != null) {
                        items.addAll(images)
                    }
                    if (videos != null) {
                        items.addAll(videos)
                    }
                }

                StringDecoder.decode(byteArrayOf(), 25) -> {


                    val images = MediaLoader.getInstance().loadItems(
                        context,
                        selectedBucketId,
                        limit,
                        offset
                    )
                    items.addAll(images)
                }

                else -> AppLog.logger.log(ByteStringDecoder.decode(byteArrayOf(), 137) + " " + StringDecoder.decode(
                    byteArrayOf(),
                    119
                )
                )
            }

        }

        // This runs after withContext returns, so the value is set on the caller's dispatcher, not
        // on IO.
        videos.setValue(items)
    }

        /**
         * The posted order is the image buckets first, then the video entries collected from the
         * second query.
         */
        suspend fun getBuckets(context: Context) {
        val items: ArrayList<ClipSettings> = ArrayList()
        withContext(Dispatchers.IO) {
            run {

                val loader = MediaLoader.getInstance()
                val helper = loader.columnsProvider
                val buckets: ArrayList<ClipSettings> = ArrayList()
                val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // This synthetic entry is added first, so it stays at index 0. Its path is
                // Int.MIN_VALUE as text, -2147483648, and its thumb comes from the first unique
                // bucket the cursor yields.
                val all = ClipSettings()
                all.name = ByteStringDecoder.decode(byteArrayOf(), 198)
                all.path = Int.MIN_VALUE.toString()
                buckets.add(all)
                try {
                    context.contentResolver.query(
                        uri,
                        helper.getImageProjection(),
                        null,
                        null,
                        ByteStringDecoder.decode(byteArrayOf(), 64)
                    )?.use { cursor ->
                        cursor.moveToFirst()
                        while (true) {
                            val bucket = helper.findImage(context, cursor)
                            // Duplicate checks rely on ClipSettings equality. If the rows yield
                            // buckets A, A, B, the list becomes the synthetic entry, A, B, and the
                            // synthetic entry takes A's thumb.
                            if (!buckets.contains(bucket)) { // unique
                                if (all.thumb.isNullOrEmpty()) {
                                    all.thumb = bucket.thumb
                                }
                                buckets.add(bucket)
                            }
                            if (!cursor.moveToNext()) {
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.d(
                        ByteStringDecoder.decode(byteArrayOf(), 43),
                        ByteStringDecoder.decode(byteArrayOf(), 86) + e.message
                    )
                }

                val helper2 = loader.selectionBuilder
                val buckets2: ArrayList<ClipSettings> = ArrayList()
                val uri2: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                // Videos get one synthetic entry instead of per-bucket entries. The video cursor
                // is walked only to find a thumb for it.
                val videos = ClipSettings()
                videos.id = ByteStringDecoder.decode(byteArrayOf(), 46)
                videos.name = StringDecoder.decode(
                    byteArrayOf(),
                    236
                )
                videos.path = Int.MIN_VALUE.toString()
                try {
                    context.contentResolver.query(
                        uri2,
                        helper2.getVideoProjection(),
                        null,
                        null,
                        ByteStringDecoder.decode(
                            byteArrayOf(),
                            140
                        )
                    )?.use { cursor ->
                        cursor.moveToFirst()
                        while (true) {
                            val bucket = helper2.findVideo(context, cursor)
                            // the first video found gives the cover of the single video entry
                            if (videos.thumb.isNullOrEmpty()) {
                                videos.thumb = bucket.thumb
                                // The entry joins buckets2 at the moment its thumb is first filled
                                // in.
                                buckets2.add(videos)
                            }
                            if (!cursor.moveToNext()) {
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    // When the query throws, the entry is still listed if it has no thumb yet. If
                    // the query returns null instead, neither path runs and no video entry is
                    // added.
                    if (videos.thumb.isNullOrEmpty()) {
                        buckets2.add(videos)
                    }
                    Log.d(
                        StringDecoder.decode(byteArrayOf(), 225),
                        ByteStringDecoder.decode(byteArrayOf(), 146) + e.message
                    )
                }



                // The posted order is the synthetic image entry, then the unique image buckets,
                // then buckets2.
                items.addAll(buckets)
                items.addAll(buckets2)
            }
        }

        // As in getMediaData, the value is set after the IO block finishes, replacing the previous
        // bucket list.
        buckets.setValue(items)
    }

}
