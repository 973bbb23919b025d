/*
 * Reads three text columns of the caller's cursor row into a new ClipSettings and sets its url to
 * a fixed decoded string. It then queries the external video store with the row's title as the
 * only selection argument and stores the match count as priority. Column names, the selection and
 * the projection each come from a numbered StringDecoder call.
 */
package app.media.scan

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.preview.media.ClipSettings
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as StringAssembler
import strings.codec.StringDecoder

class VideoQueryHelper {
    fun findVideo(context: Context, cursor: Cursor): ClipSettings {
        val clipSettings = ClipSettings()
        val title = cursor.getString(cursor.getColumnIndex(StringCodec.decode(byteArrayOf(), 50)))
        val subtitle = cursor.getString(cursor.getColumnIndex(StringCodec.decode(byteArrayOf(), 139)))
        val selectionPrefix = StringCodec.decode(byteArrayOf(), 18)
        val note = cursor.getString(cursor.getColumnIndex(
            StringCodec.decode(byteArrayOf(), 175)))
        clipSettings.title = title
        clipSettings.subtitle = subtitle
        clipSettings.note = note
        clipSettings.url = StringDecoder.decode(byteArrayOf(), 226)
        // A null result from query skips the block, leaving priority at the value ClipSettings
        // starts with.
        val query = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            getVideoProjection(),
            StringAssembler.decodeVideoSelection(
                byteArrayOf(), 71, StringAssembler.newBuilder(selectionPrefix)
            ),
            arrayOf<String>(title),
            null
        )
        // Stores the number of matching videos
        query?.use { result ->
            clipSettings.priority = result.count
            if (!result.isClosed) {
                result.close()
            }
        }
        return clipSettings
    }

    /**
     * Only the row count is read from the query, so these three columns set the shape of the
     * result but supply no stored value.
     */
    fun getVideoProjection(): Array<String> {
        val arrayList = ArrayList<String>()
        arrayList.add(StringCodec.decode(byteArrayOf(), 154))
        arrayList.add(StringDecoder.decode(byteArrayOf(), 138))
        arrayList.add(StringCodec.decode(byteArrayOf(), 169))
        return arrayList.toTypedArray<String>()
    }
}
