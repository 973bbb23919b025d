/*
 * Walks external storage for files whose names end with a decoded suffix and turns each one into
 * an AppInfo with label, icon, package name, size and modification time. collectFiles gathers the
 * matching files by recursing through directories that SuffixFilter lets through, and findApkInfos
 * then maps the collected list. Label, icon and package name each come from a separate
 * ArchiveInfoLoader.loadArchiveInfo call on the same path.
 */
package app.storage.scan

import android.content.Context
import android.os.Environment
import app.di.AppComponentHolder
import app.net.wifi.ArchiveInfoLoader
import app.base.common.lib.util.file.TextFormatter
import app.launcher.model.AppInfo
import app.common.log.Logger
import strings.codec.StringDecoder
import java.io.File
import java.io.FileFilter
import strings.codec.StringDecoder as TextDecoder

internal object FileScanner {

    init {
        StringDecoder.decode(byteArrayOf(), 91)
    }

    /**
     * Depth-first: a file argument is added directly and a directory's filtered children are
     * recursed, while a missing dir or a null listFiles result adds nothing.
     */
    private fun collectFiles(results: MutableList<File>, dir: File?, filter: FileFilter?) {
        if (dir == null || !dir.exists()) return
        if (dir.isFile) {
            results.add(dir)
            return
        }
        dir.listFiles(filter)?.forEach { child ->
            collectFiles(results, child, filter)
        }
    }

    fun findApkInfos(): List<AppInfo> {
        // When external storage is not mounted the root is File(""), whose exists() is false, so
        // the result is an empty list.
        val rootDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
        val files = ArrayList<File>()
        collectFiles(files, File(rootDir), SuffixFilter(StringDecoder.decode(byteArrayOf(), 158)))
        return files.map { file ->
            Logger.logInfo(TextDecoder.decode(byteArrayOf(), 4), TextDecoder.decode(byteArrayOf(), 99) + file.path)
            val path = file.path
            val context = AppComponentHolder.baseAppComponent.application
            val appInfo = ArchiveInfoLoader.loadArchiveInfo(context, path)
            // A file that loadArchiveInfo cannot read still gets listed, with an empty name, an
            // empty package and a null icon.
            val appName = appInfo?.let { context.packageManager.getApplicationLabel(it).toString() } ?: ""
            val appIcon = run {
                val context = AppComponentHolder.baseAppComponent.application
                val appInfo = ArchiveInfoLoader.loadArchiveInfo(context, path)
                appInfo?.let { context.packageManager.getApplicationIcon(it) }
            }
            val packageName = ArchiveInfoLoader.loadArchiveInfo(AppComponentHolder.baseAppComponent.application, path)?.packageName ?: ""
            AppInfo(
                nickname = appName,
                packageName = packageName,
                path = path,
                lastModifyTime = file.lastModified(),
                icon = appIcon,
                length = file.length(),
                lengthStr = TextFormatter.format(file.length())
            )
        }
    }

    fun delete(context: Context, appName: String) {
    }

    /**
     * Directories always pass so the walk can descend into them, and file names match the suffix
     * ignoring case.
     */
    class SuffixFilter(private val suffix: String) : FileFilter {
        override fun accept(file: File?): Boolean {
            if (file == null) return false
            return file.isDirectory || file.name.endsWith(suffix, ignoreCase = true)
        }
    }
}
