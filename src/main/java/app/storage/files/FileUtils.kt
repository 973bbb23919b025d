package app.storage.files

import android.os.Environment
import java.io.File

/** File helpers of the media pages: the camera folder, names and copies of files. */
object FileUtils {

    fun getDcimPath(): String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath

    fun getFileName(path: String): String = File(path).name

    fun getFile(path: String): File = File(path)

    fun copyFile(sourcePath: String, targetPath: String): Boolean {
        val source = File(sourcePath)
        if (!source.isFile) return false
        val target = File(targetPath)
        target.parentFile?.mkdirs()
        source.copyTo(target, overwrite = true)
        return true
    }
}
