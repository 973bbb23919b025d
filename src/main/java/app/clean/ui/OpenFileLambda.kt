/*
 * Handles a request to open one file path. It logs an analytics event labelled by the host
 * fragment's DocumentViewModel type, finds a MIME type from the file's extension and builds a view
 * intent whose Uri comes from FileUriUtils. The intent is started only when an app other than this
 * one can handle it. Every path that does not launch posts a toast instead.
 */
package app.clean.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import app.common.util.FileUriUtils
import app.model.DocumentViewModel
import strings.codec.StringDecoder as ByteStringDecoder
import app.ui.toast.ToastUtils
import app.ui.tracking.AnalyticsReporter
import strings.codec.StringDecoder
import java.io.File

class OpenFileLambda(private val host: FileOpenHost) : (String) -> Unit {

    override fun invoke(filePath: String) {
        val fragment = host.getFragment()
        // The cast assumes the fragment's model is always a DocumentViewModel; the type code picks
        // the event label below (2, 4, or any other value).
        val pageType = (fragment.mModel as DocumentViewModel).type
        val pageTag = StringDecoder.decode(byteArrayOf(), 24)
        val pageTitle = when (pageType) {
            2 -> StringDecoder.decode(byteArrayOf(), 118)
            4 ->  ByteStringDecoder.decode(byteArrayOf(), 157)
            else ->  ByteStringDecoder.decode(byteArrayOf(), 89)
        }
        AnalyticsReporter.sendEvent(pageTag, pageTitle)
        val activity = fragment.requireActivity()

        val normalizedPath = FileUriUtils.getTrailingSegment(filePath)
        // The extension is the trailing segment without its first character, so a segment of
        // ".pdf" gives "pdf" for the MIME lookup.
        val extension = normalizedPath.substring(1)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val mime = mimeTypeMap.getMimeTypeFromExtension(extension)
        val openIntent = Intent( ByteStringDecoder.decode(byteArrayOf(), 27))
        val uri = FileUriUtils.toUri(File(filePath))
        val mimeValue = mime ?: ""
        // With no known MIME type, only a toast is shown and no intent is built or sent.
        if (mime.isNullOrEmpty()) {
            ToastUtils.postToast( ByteStringDecoder.decode(byteArrayOf(), 67))
        } else {
            // For this one MIME type only the data and a boolean extra are set. Every other type
            // uses setDataAndType, because calling setData alone would clear the type.
            if (mimeValue == ByteStringDecoder.decode(byteArrayOf(), 163)) {
                openIntent.setData(uri)
                openIntent.putExtra( ByteStringDecoder.decode(byteArrayOf(), 212), true)
            } else {
                openIntent.setDataAndType(uri, mimeValue)
            }
            // 3 is FLAG_GRANT_READ_URI_PERMISSION (1) combined with
            // FLAG_GRANT_WRITE_URI_PERMISSION (2), so the receiving app can read and write the
            // Uri.
            openIntent.addFlags(3)
            try {
                val pm = activity.packageManager
                val activities = pm.queryIntentActivities(openIntent, 0)
                // Only launch when some app other than this one can handle the intent
                if (activities.isNotEmpty() && (activities.size != 1 || activity.applicationInfo.packageName != activities[0].activityInfo.packageName)) {
                    // A single match that belongs to this app's own package goes to the else
                    // branch, as does an empty list.
                    activity.startActivity(openIntent)
                } else {
                    ToastUtils.postToast( ByteStringDecoder.decode(byteArrayOf(
                        115, 67, 113, 111, 84, 80, 82, 53, 110, 119, 117, 107, 81, 115, 53, 80, 113, 83, 67,
                        122, 86, 117, 112, 113, 103, 105, 50, 73, 98, 118, 104, 47, 109, 121, 67, 87, 10
                    ), 86))
                }
            } catch (_: ActivityNotFoundException) {
                // ActivityNotFoundException and SecurityException are subclasses of
                // RuntimeException, so they must be caught before it to get their own toasts.
                ToastUtils.postToast( StringDecoder.decode(byteArrayOf(), 85))
            } catch (_: SecurityException) {
                ToastUtils.postToast( StringDecoder.decode(byteArrayOf(), 129))
            } catch (_: RuntimeException) {
                ToastUtils.postToast( StringDecoder.decode(byteArrayOf(), 80))
            }
        }
    }
}
