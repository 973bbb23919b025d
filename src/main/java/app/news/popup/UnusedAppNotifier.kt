/*
 * Loads APK records from the file scanner and keeps those whose package is enabled or whose age
 * exceeds three days. It sorts them newest install first and stores them in the holder's
 * unusedApps. It then reads the count back, builds a summary text around it and pushes it with the
 * count highlighted in a decoded colour.
 */
package app.news.popup

import android.graphics.Color
import app.crash.report.Logger
import app.launcher.model.AppInfo
import app.storage.scan.FileScanner
import app.di.AppComponentHolder
import core.base.text.TextHighlighter
import strings.codec.StringDecoder as TextDecoder
import strings.codec.StringDecoder as ByteStringBuilder
import strings.codec.StringDecoder as ByteDecoder

class UnusedAppNotifier(private val container: DownloadServiceHolder) {
    suspend fun notifyUnusedApps(): Boolean {
        val unusedApkInfos = FileScanner.instance.findApkInfos()
            .filter { apkInfo ->
                val context = AppComponentHolder.baseAppComponent.context()
                var enabled = false
                try {
                    // apkInfo.title is passed as the package name, and any lookup that throws
                    // leaves enabled false.
                    enabled = context.packageManager.getApplicationInfo(apkInfo.title, 0).enabled
                } catch (e: Exception) {
                    // package not found: treated as not enabled
                }
                // apkInfo.size is used as a millisecond timestamp. For example, a value from four
                // days ago gives 345,600,000, which is above the 259,200,000 threshold.
                val elapsed = System.currentTimeMillis() - apkInfo.size
                Logger.logInfo(
                    TextDecoder.decodeString(byteArrayOf(), 222),
                    TextDecoder.decodeString(byteArrayOf(), 76) + enabled +
                        ByteDecoder.decode(byteArrayOf(), 223) + elapsed
                )
                // keep enabled apps and those older than three days
                enabled || elapsed > 3 * 24 * 60 * 60 * 1000
            }
            .sortedWith(DescendingComparator())

        container.unusedApps.set(unusedApkInfos)

        // The count is read back through the holder, not from the local list, and a null result
        // counts as 0.
        val size = container.currentUnusedApps()?.size ?: 0
        val sizeText = "$size"
        val builder = StringBuilder()
        ByteStringBuilder.appendDecoded(byteArrayOf(), 145, builder, sizeText)
        val text = ByteStringBuilder.finishDecoded(byteArrayOf(), 166, builder)
        container.summary().update(
            TextHighlighter.highlight(
                text, arrayOf(sizeText),
                Color.parseColor(TextDecoder.decodeString(byteArrayOf(), 51))
            )
        )

        return true
    }

    class DescendingComparator : Comparator<AppInfo> {
        override fun compare(o1: AppInfo, o2: AppInfo): Int {
            // The arguments are swapped, so a larger installTime sorts first, and compareValues
            // treats null as the smallest value.
            return compareValues(o2.installTime, o1.installTime)
        }
    }
}
