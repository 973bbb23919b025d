/*
 * Serializes a list of SessionInfo to JSON with Gson and writes it to the cache file for the given
 * key, running on singleAuxCtx. It returns true only when the bytes were written; a serialization
 * error or an empty path returns false.
 */
package ads.cpu.feed

import strings.codec.StringDecoder as ByteStringDecoder
import app.storage.files.CacheRoot
import app.ui.session.SessionInfo
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import strings.codec.StringDecoder

suspend fun News360Impl.writeToCache(
    items: List<SessionInfo>,
    cacheKey: String
): Boolean = withContext(singleAuxCtx) {
    var wrote = false
    // A Gson error yields null, which skips the file step entirely so the result stays false.
    val str = try {
        Gson().toJson(items)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    if (str != null) {
        val cacheFile = cacheFile(cacheKey)
        val filePath = cacheFile.path
        CacheRoot.logDebug(
            StringDecoder.decode(byteArrayOf(), 205),
            ByteStringDecoder.decode(byteArrayOf(), 32) + filePath
        )
        if (filePath.isNotEmpty()) {
            val file = File(filePath)
            // Missing parent directories are created first because a FileOutputStream cannot open
            // a file inside a directory that does not exist.
            if (!file.exists()) {
                file.parentFile?.mkdirs()
                file.createNewFile()
            }
            var res = false
            var os: FileOutputStream? = null
            try {
                // Append is false, so any earlier content is truncated and the file holds only
                // this list.
                os = FileOutputStream(file, false)
                os.write(str.toByteArray())
                // The flag is set only after write returns; an exception thrown by close in the
                // finally block is just printed and still leaves the result true.
                res = true
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    os?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            wrote = res
        } else {
            // No usable cache path
            CacheRoot.logWarn(
                StringDecoder.decode(byteArrayOf(), 58),
                StringDecoder.decode(byteArrayOf(), 127)
            )
        }
    }
    wrote
}
