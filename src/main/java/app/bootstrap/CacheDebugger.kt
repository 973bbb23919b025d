/*
 * Keeps a debug flag as the presence of a marker file in the external cache directory. setMarker
 * creates or deletes that file on an IO coroutine, then re-arms the checked flag. checkMarker
 * reads the disk only while the flag is armed, disarms it and caches the result, so repeated calls
 * touch no files until the next setMarker. debugOverride makes the result true regardless of the
 * file.
 */
package app.bootstrap

import android.content.Context
import strings.codec.StringDecoder
import app.di.AppComponentHolder as ComponentHolder
import app.common.log.Logger as DebugLog
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import strings.codec.StringDecoder as TextDecoder

object CacheDebugger {

    val markerFileName: String

    init {
        // 文件名以异或链方式编码
        markerFileName = StringDecoder.decode(byteArrayOf(), 93)
    }

    /**
     * Replaceable source of the Context; every access to context calls it again.
     */
    var contextProvider: Callable<Context> = ContextProvider()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var cachedFlag = false
    var debugOverride = false
    /**
     * Starts armed, so the first checkMarker call reads the file system.
     */
    val checked = AtomicBoolean(true)

    private val context: Context
        get() = contextProvider.call()

    fun setMarker(flag: Boolean) {
        // Without an external cache directory it only logs, leaving the marker file and the armed
        // flag unchanged.
        val dir = context.externalCacheDir ?: run {
            DebugLog.log(StringDecoder.decode(byteArrayOf(), 96))
            return
        }
        scope.launch {
            if (!dir.exists()) dir.mkdirs()
            val marker = File(dir, markerFileName)
            if (flag) {
                if (!marker.exists()) marker.createNewFile()
            } else {
                if (marker.exists()) marker.delete()
            }
            checked.compareAndSet(false, true)
        }
    }

    fun isEnabled(): Boolean = checkMarker()

    fun checkMarker(): Boolean {
        // Setting the flag from the value just read to false lets a single caller do the disk read
        // when calls race; the others return the previous cachedFlag.
        if (checked.get() && checked.compareAndSet(checked.get(), false)) {
            val dir = context.externalCacheDir
            cachedFlag = if (dir == null) {
                DebugLog.log(TextDecoder.decode(byteArrayOf(), 24))
                false
            } else if (dir.exists()) {
                File(dir, markerFileName).exists()
            } else {
                false
            }
        }
        return cachedFlag || debugOverride
    }

    class ContextProvider : Callable<Context> {
        override fun call(): Context = ComponentHolder.baseAppComponent.context()
    }
}
