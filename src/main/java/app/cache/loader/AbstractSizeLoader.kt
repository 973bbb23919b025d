package app.cache.loader

import android.net.Uri
import java.util.concurrent.atomic.AtomicBoolean
import app.cleaner.feature.rules.model.ScanResult
import app.model.Track

abstract class AbstractSizeLoader : FileScanner {
    // Checked for each package; when false the scan stops.
    @JvmField
    val running = AtomicBoolean(true)

    // When set, the next scan is skipped once and the flag is cleared.
    @JvmField
    val cancelled = AtomicBoolean(false)

    fun buildResult(
        key: String,
        file: ScanResult,
        absPath: String,
        size: Long,
        userId: Int,
        url: Uri?
    ): Track {
        return Track(
            title = key,
            number = file.type ?: 0,
            quality = file.subType ?: 0,
            albumTitle = "",
            artistName = file.subLabel ?: "",
            duration = 0,
            size = size,
            path = absPath,
            artwork = url,
            sortOrder = userId
        )
    }
}
