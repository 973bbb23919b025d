package app.core.io.path

import java.io.File

/** Checks the paths the media store lists: a row counts only when its file is still there. */
object PathValidator {
    fun isValid(path: String): Boolean = File(path).exists()
}
