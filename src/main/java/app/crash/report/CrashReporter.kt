/*
 * Records an uncaught crash to a log file, then hands it on to a previously stored handler and
 * ends the process. CrashHandler drives the flow: it calls writeCrashLog, logs the throwable
 * through Logs, forwards to defaultHandler, then kills the process. writeCrashLog picks a
 * directory from the storage state, names a file with the current timestamp, and writes
 * buildDeviceInfo's text followed by the stack trace. The code shown here never assigns
 * defaultHandler, so it must be set from outside for the crash to be passed on.
 */
package app.crash.report

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.di.AppComponentHolder
import app.common.log.Logger.AdViewRegistry as Logs
import strings.codec.StringDecoder as StringBuilderDecoder
import strings.codec.StringDecoder as TextDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import strings.codec.StringDecoder

object CrashReporter {

    /**
     * Handler that CrashHandler forwards to after writing its log; when null, nothing is
     * forwarded.
     */
    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @JvmField
    var handlingCrash = false

    init {
        StringDecoder.decode(byteArrayOf(), 229)
    }

    object CrashHandler : Thread.UncaughtExceptionHandler {
        /**
         * The order is log file first, then Logs, then the stored handler. Any Exception from
         * these steps is printed, and the process is still killed afterwards.
         */
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            try {
                CrashReporter.writeCrashLog(thread, ex)
                // The inner catch keeps a logging failure from skipping the forward to
                // defaultHandler.
                try {
                    Logs.logThrowable(ex, TextDecoder.decode(byteArrayOf(), 171))
                } catch (ignored: Exception) {
                    // ignored
                }
                defaultHandler?.uncaughtException(thread, ex)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            // This line is reached only if neither termination call above ends the process.
            throw RuntimeException(StringDecoder.decode(byteArrayOf(), 211))
        }
    }

    /**
     * Returns true only when the device info, stack trace and trailing text were all written
     * without an exception. Any failure, including one thrown by buildDeviceInfo, is printed and
     * returns false.
     */
    fun writeCrashLog(thread: Thread, e: Throwable): Boolean {
        var rtn = false
        val env = Environment.getExternalStorageState()
        var writer: PrintWriter? = null
        var br: BufferedWriter? = null
        val filedir: File

        // The internal filesDir is used only when the storage state differs from the decoded value
        // and external storage is removable. Every other case uses the external files dir.
        if (!env.equals(StringDecoder.decode(byteArrayOf(), 74)) && Environment.isExternalStorageRemovable()) {
            filedir = File(
                AppComponentHolder.baseAppComponent.context.filesDir,
                StringDecoder.decode(byteArrayOf(), 223)
            )
        } else {
            filedir = File(
                AppComponentHolder.baseAppComponent.context.getExternalFilesDir(""),
                StringDecoder.decode(byteArrayOf(), 31)
            )
        }
        // The mkdirs result is not checked; if creation fails, the FileWriter below throws and the
        // catch returns false.
        if (!filedir.exists()) {
            filedir.mkdirs()
        }
        val time = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 15), Locale.getDefault()).format(Date())
        val name = StringBuilder()
        // The file name is a decoded prefix plus the timestamp, finished by buildWithSuffix.
        StringBuilderDecoder.appendDecoded(byteArrayOf(), 120, name, time)
        val file = File(filedir, StringBuilderDecoder.buildWithSuffix(byteArrayOf(), 29, name))
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 39), StringDecoder.decode(byteArrayOf(), 209) + file)

        try {
            // Opens the file in append mode, so a second crash with the same timestamp name adds
            // to the file instead of overwriting it.
            br = BufferedWriter(FileWriter(file, true))
            writer = PrintWriter(br)
            writer.print(buildDeviceInfo())
            e.printStackTrace(writer)
            writer.write(StringDecoder.decode(byteArrayOf(), 237))
            rtn = true
        } catch (it: Exception) {
            it.printStackTrace()
        } finally {
            br?.close()
            writer?.close()
        }

        return rtn
    }

    /**
     * Joins label/value pairs for model, manufacturer, OS release, SDK level, app versionCode,
     * versionName and the current time, with decoded separators between them. The result is
     * finished by buildWithEnding.
     */
    fun buildDeviceInfo(): String {
        val sb = StringBuilder()
        val manager = AppComponentHolder.baseAppComponent.context.packageManager
        val info = manager.getPackageInfo(AppComponentHolder.baseAppComponent.context.packageName, PackageManager.GET_ACTIVITIES)

        sb.append(StringDecoder.decode(byteArrayOf(), 148)).append(Build.MODEL)
        sb.append(TextDecoder.decode(byteArrayOf(), 190))
        sb.append(StringDecoder.decode(byteArrayOf(), 92)).append(Build.MANUFACTURER)
        sb.append(StringDecoder.decode(byteArrayOf(), 133))
        sb.append(StringDecoder.decode(byteArrayOf(), 67)).append(Build.VERSION.RELEASE)
        sb.append(TextDecoder.decode(byteArrayOf(), 38)).append(Build.VERSION.SDK_INT)
        sb.append(TextDecoder.decode(byteArrayOf(), 212))
        sb.append(TextDecoder.decode(byteArrayOf(), 96)).append(info.versionCode)
        sb.append(TextDecoder.decode(byteArrayOf(), 81))
        sb.append(TextDecoder.decode(byteArrayOf(), 90)).append(info.versionName)
        sb.append(StringDecoder.decode(byteArrayOf(), 70))
        sb.append(TextDecoder.decode(byteArrayOf(), 218)).append(SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 215), Locale.getDefault()).format(Date()))
        return StringBuilderDecoder.buildWithEnding(byteArrayOf(), 119, sb)
    }
}
