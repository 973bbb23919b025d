/*
 * Run as a suspend callback, it deletes the owner's current selection, clears it and shows the
 * freed amount in the owner's result panel. The amount is the selection's installTime when
 * TextFormatter.delete succeeds and zero otherwise, and the formatted size is colored where it
 * appears in the message.
 */
package app.news.popup

import android.graphics.Color
import app.cleaner.util.ColorUtils
import app.cleaner.util.TextFormatter
import strings.codec.StringDecoder as DecodingAppender
import strings.codec.StringDecoder as ByteStringDecoder
import kotlinx.coroutines.CoroutineScope

class ClearSelectionTask(private val owner: RefreshFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.run {
            // Size is only counted when the selected entry was actually deleted
            val freed = selection.get()?.let {
                if (TextFormatter.delete(it.version)) it.installTime else 0L
            } ?: 0L
            // The selection is cleared even when nothing was selected or the delete failed, so
            // running this again reports zero.
            selection.set(null)
            val cleanSize = TextFormatter.formatSize(freed)
            val builder = StringBuilder()
            DecodingAppender.appendDecoded(byteArrayOf(), 23, builder, cleanSize)
            val message = DecodingAppender.finish(byteArrayOf(), 88, builder)
            resultPanel().setTitle(ByteStringDecoder.decode(byteArrayOf(), 61))
            resultPanel().setMessage(
                ColorUtils.highlight(message, cleanSize, Color.parseColor(
                    ByteStringDecoder.decode(byteArrayOf(), 102)
                ))
            )
        }
    }
}
