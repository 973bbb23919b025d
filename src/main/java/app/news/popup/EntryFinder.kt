/*
 * Selects the first scanned entry whose title equals key and puts its id in the popup subtitle;
 * returns whether one matched.
 */
package app.news.popup

import app.storage.scan.FileScanner

/**
 * 在扫描结果中查找标题为 [key] 的条目，找到则设为当前选中项并显示其 ID。
 */
internal class EntryFinder(private val host: RefreshFragment, private val key: String) {
    suspend fun run(): Boolean {
        // Later entries with the same title are never chosen.
        val info = FileScanner.instance.findApkInfos().firstOrNull { it.title == key }
        if (info != null) {
            host.selectedInfo.set(info)
            host.popup().setSubtitle(
                info.id + o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 84)
            )
            return true
        }
        return false
    }
}
