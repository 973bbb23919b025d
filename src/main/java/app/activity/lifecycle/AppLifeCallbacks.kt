/*
 * Registers process-wide activity callbacks that run a page-cleanup task on every resume. When an
 * activity is destroyed and AppProxy reports zero started activities, a log-copy task runs. That
 * task checks an idle timer and then moves to an IO coroutine. There it flushes and closes the
 * xlog appender and copies changed xlog files into logs under the external cache, all while
 * holding the write lock of VLog.IMPL_LOCK. It then runs VLog.afterDump and logs how long this
 * took.
 */
package app.activity.lifecycle

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.di.AppComponentHolder
import app.log.base.LogManager as VLog
import app.base.core.common.log.xlog.XlogFileFilter
import app.bootstrap.AppProxy
import app.kits.core.host.refresh.CleanPageFragment
import app.kits.core.timing.CacheInfo
import strings.codec.StringDecoder as ByteStringDecoder
import strings.codec.StringDecoder as StringConcat
import strings.codec.StringDecoder
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.IOException

/**
 * Process-wide Activity lifecycle callbacks.
 *
 *  - **onActivityResumed** runs [CleanPageFragment] every time an activity becomes visible.
 *  - **onActivityDestroyed** runs [LogFlushTask] when the started-activity count is zero.
 */
class AppLifeCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * One instance serves every resume, and lifecycle callbacks arrive on the main thread, so its
     * run executes there each time an activity is resumed.
     */
    @JvmField
    val resumeTask = CleanPageFragment()
    /**
     * A single shared instance, so the same idleTimer is reused across every destroy event.
     */
    @JvmField
    val destroyTask = LogFlushTask()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        resumeTask.run()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Destroying one activity while another is still started skips the task; only a destroy
        // that leaves the count at zero triggers a copy.
        if (AppProxy.instance.startedCount.get() == 0) destroyTask.run()
    }

    // ------------------------------------------------------------------

    /**
     * Unless the idle timer's 60 s wait returns -1, copies the xlog files from the
     * files directory into `logs/` under the external cache directory on a coroutine.
     */
    class LogFlushTask : Runnable {
        @JvmField
        val idleTimer = CacheInfo()

        override fun run() {
            // This check runs on the calling thread before any coroutine starts; a result of -1
            // abandons the whole dump, including the timing log.
            if (idleTimer.waitFor(60_000L) == -1L) return

            // GlobalScope is not tied to the destroyed activity, so the copy can outlive it.
            GlobalScope.launch(Dispatchers.IO) {
                val tag = StringDecoder.decode(byteArrayOf(), 59)
                val dumpStart = System.currentTimeMillis()

                val appContext = AppComponentHolder.baseAppComponent.context
                val xlogSrc = File(appContext.filesDir, "")
                val xlogDest = File(appContext.externalCacheDir, "logs")
                // mkdirs can fail, so existence and type are checked again below.
                val dumpDir = File(xlogDest, "").apply { if (!exists()) mkdirs() }
                if (dumpDir.exists() && dumpDir.isDirectory) {
                    // Synchronous flush pushes buffered entries into the files before the appender
                    // is closed and the files are copied.
                    Log.appenderFlushSync(true)
                    // listFiles gives null on an I/O error or a non-directory; null or empty skips
                    // locking entirely.
                    xlogSrc.listFiles(XlogFileFilter)?.let { children ->
                        if (children.isNotEmpty()) {
                            val guard = VLog.IMPL_LOCK.writeLock()
                            // The exclusive write lock waits for any holders of the same lock
                            // before the appender is closed.
                            guard.lock()
                            try {
                                Log.appenderClose()
                                try {
                                    for (s in children) {
                                        val d = File(dumpDir, s.name)
                                        // Skip files whose copy is already up to date
                                        if (d.exists() && d.lastModified() >= s.lastModified()) continue
                                        // Each file has its own catch, so one failed copy does not
                                        // stop the rest.
                                        try {
                                            var input: BufferedSource? = null
                                            var out: BufferedSink? = null
                                            // The finally closes whatever was opened; the null
                                            // checks cover a failure while opening the source
                                            // before the sink exists.
                                            try {
                                                input = s.source().buffer()
                                                out = d.sink().buffer()
                                                out.writeAll(input)
                                                out.flush()
                                            } finally {
                                                input?.close()
                                                out?.close()
                                            }
                                        } catch (e: IOException) {
                                            e.printStackTrace()
                                        }
                                    }
                                } finally {
                                    // Runs even if the loop throws, and still while the write lock
                                    // is held.
                                    VLog.afterDump?.run()
                                }
                            } finally {
                                guard.unlock()
                            }
                        }
                    }
                } else {
                    // Reached when logs could not be created or is not a directory; the timing log
                    // below still runs.
                    println("Dump xlog error. 'd' dir not found")
                }

                // The elapsed time covers the flush, the lock wait and all copying.
                val elapsed = System.currentTimeMillis() - dumpStart
                val logger = VLog.tag(ByteStringDecoder.decode(byteArrayOf(), 224))
                val builder = StringBuilder()
                // The message is built as a bracket, the tag, the elapsed value appended by
                // StringConcat, then a decoded suffix.
                builder.append('[')
                builder.append(tag)
                StringConcat.append(byteArrayOf(), 69, builder, elapsed)
                logger.log(builder.append(StringDecoder.decode(byteArrayOf(), 162)).toString())
            }
        }
    }

}
