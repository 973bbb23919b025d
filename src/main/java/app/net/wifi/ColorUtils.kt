package app.net.wifi

import app.storage.files.CacheFiles

/** Holder of the size formatter that the recycle-bin jobs and the cache-clean scene import from here. */
object ColorUtils {
    object AnimationHelper {
        /** Sizes as number and unit (app.common.format.TextFormatter), and the deletion of a recycled file by path. */
        object TextFormatter {
            fun formatNumber(size: Long): String = app.common.format.TextFormatter.formatNumber(size)

            fun formatSuffix(size: Long): String = app.common.format.TextFormatter.formatSuffix(size)

            fun delete(path: String?): Boolean = CacheFiles.delete(path)
        }
    }
}
