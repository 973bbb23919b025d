package app.module.file.util

import app.storage.files.CacheFiles

/** Deletes a file by its path (the storage helpers' delete). */
object FileUtils {
    fun delete(path: String?): Boolean = CacheFiles.delete(path)
}
