package app.net.wifi

import app.common.format.TextFormatter
import app.storage.files.CacheFiles

/** The file deletion and size formatting that the installation-package clean step imports from here. */
object FileUtils {

    fun delete(path: String?): Boolean = CacheFiles.delete(path)

    fun formatSize(size: Long): String = TextFormatter.formatSize(size)
}
