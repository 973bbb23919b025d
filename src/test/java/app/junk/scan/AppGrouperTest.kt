/*
 * Checks how AppGrouper.groupByPackage builds one entry list per package name, keeping the order
 * of the given names. Each list starts with a head entry whose title is the app's cache path from
 * CacheFiles.buildCachePath. The scan results for that package follow the head entry.
 */
package app.junk.scan

import app.scan.model.ScanResult
import app.storage.files.CacheFiles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppGrouperTest {

    @Test
    fun junkRulesAreGroupedPerAppUnderAHeadEntryForTheAppsCacheFolder() {
        val rule = ScanResult(7L, "com.example.a", "A", 1, 2, "thumbs", "Android/data/com.example.a/thumbs", "", 1)

        val groups = AppGrouper.groupByPackage(mutableListOf("com.example.a", "com.example.b"), mutableListOf(rule))

        assertEquals(listOf("com.example.a", "com.example.b"), groups.keys.toList())
        val a = groups["com.example.a"]!!
        assertEquals(2, a.size)
        // The head entry comes first, then the single rule, so com.example.a has two entries.
        assertEquals(CacheFiles.buildCachePath("com.example.a"), a[0].title)
        assertEquals(rule, a[1])
        // An app without rules still gets its head entry (its label is empty when it is not installed).
        val b = groups["com.example.b"]!!
        assertEquals(1, b.size)
        assertEquals(CacheFiles.buildCachePath("com.example.b"), b[0].title)
        assertEquals("", b[0].label)
    }
}
