/*
 * Deletes the file for each history item, clears the current selection, and sets a popup title and
 * a message in which the formatted total is highlighted in a parsed color.
 */
package app.news.popup

import android.graphics.Color
import app.net.wifi.FileUtils
import app.net.wifi.Utils

/**
 * 删除历史记录中的文件，清空当前选中项，并弹出释放的空间大小
 */
internal class ClearCacheAction(private val host: DownloadServiceHolder) {
    suspend fun run() {
        val history = host.history()
        var deleted = 0L
        // A null history skips the loop and leaves deleted at 0; only items whose delete returns
        // true add their installTime to the total.
        history?.forEach { item -> if (FileUtils.delete(item.version)) deleted += item.installTime.toLong() }
        // The selection is cleared even when no delete succeeded.
        host.selectedInfo.set(null)
        val size = FileUtils.formatSize(deleted)
        val builder = StringBuilder()
        o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.o00Ooo(byteArrayOf(), 43, builder, size)
        val template = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo000OoO(byteArrayOf(), 32, builder)
        host.popup().setTitle(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 84))
        host.popup().setMessage(
            Utils.highlight(
                template, arrayOf(size),
                Color.parseColor(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 255))
            )
        )
    }
}
