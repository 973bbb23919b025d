package app.common.util

import android.net.Uri
import java.io.File

/** The file-uri helpers of FileUriUtils.kt, for the callers that name them through FileUriUtils. */
object FileUriUtils {
    fun toUri(file: File): Uri = app.common.util.toUri(file)

    fun getTrailingSegment(filePath: String): String = app.common.util.getTrailingSegment(filePath)
}
