/*
 * Reads three text columns of the caller's cursor row into a new ClipSettings. It then queries the
 * external image store with that row's title as the only selection argument and stores the match
 * count as priority. Column names, the selection and the projection each come from a numbered
 * StringDecoder call.
 */
package app.media.scan

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.gallery.preview.media.ClipSettings
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as StringAssembler
import strings.codec.StringDecoder

class ImageQueryHelper {
    fun findImage(context: Context, cursor: Cursor): ClipSettings {
        val clipSettings = ClipSettings()
        val title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(byteArrayOf(), 215)))
        val subtitle = cursor.getString(cursor.getColumnIndex(StringCodec.decode(byteArrayOf(), 122)))
        val selectionPrefix = StringDecoder.decode(byteArrayOf(), 218)
        val note = cursor.getString(cursor.getColumnIndex(StringCodec.decode(byteArrayOf(), 17)))
        clipSettings.title = title
        clipSettings.subtitle = subtitle
        clipSettings.note = note
        // When query returns null, the block below is skipped and priority keeps the value
        // ClipSettings starts with.
        val query = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            getImageProjection(),
            StringAssembler.decodeImageSelection(
                byteArrayOf(), 183, StringAssembler.newBuilder(selectionPrefix)
            ),
            arrayOf<String>(title),
            null
        )
        // Stores the number of matching images
        query?.use { result ->
            clipSettings.priority = result.count
            if (!result.isClosed) {
                result.close()
            }
        }
        return clipSettings
    }

    /**
     * Only the row count of the query is read, so these four columns shape the result cursor but
     * none of their values is used.
     */
    fun getImageProjection(): Array<String> {
        val arrayList = ArrayList<String>()
        arrayList.add(StringDecoder.decode(byteArrayOf(), 85))
        arrayList.add(StringCodec.decode(byteArrayOf(), 30))
        arrayList.add(StringCodec.decode(byteArrayOf(), 194))
        arrayList.add(StringCodec.decode(byteArrayOf(), 136))
        return arrayList.toTypedArray<String>()
    }
}
