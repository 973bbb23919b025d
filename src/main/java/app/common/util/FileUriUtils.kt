/*
 * Turns files into Uris by platform level and cuts a path down to its part from a marker onward.
 */
package app.common.util

import android.net.Uri
import android.os.Build

import java.io.File

import androidx.core.content.FileProvider

import app.di.AppComponentHolder

// API 24 及以上通过内容提供者获取 Uri，否则直接使用文件 Uri
fun toUri(file: File): Uri {
    // FileProvider throws if the authority does not match a provider configured for the app's
    // files.
    return if(Build.VERSION.SDK_INT >= 24) {
        FileProvider.getUriForFile(
            AppComponentHolder.baseAppComponent.getApplication(),
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 140),
            file
        )
    } else {
        Uri.fromFile(file)
    }
}

fun getTrailingSegment(filePath: String): String {
    val markerIndex = filePath.indexOf(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 205))
    // The result starts at the first occurrence of the marker and keeps the marker itself. When
    // the marker is missing, the result is an empty string.
    return if (markerIndex >= 0) {
        filePath.substring(markerIndex)
    } else ""
}
