/*
 * Checks FileCleaner's delete step, which is started through CoroutineLauncher with
 * DownloadServiceHolder, by looking at what its callback reports. The clean helper waits for
 * onDeleted and returns the reported byte total and the list of items the cleaner says it removed.
 * The tests compare those with the files left on disk. A chosen file that goes away is counted,
 * files not chosen stay, and an item whose removal fails is left out of both the total and the
 * list.
 */
package app.junk.scan

import android.os.Looper
import android.provider.DocumentsContract
import app.model.Track
import app.storage.files.CoroutineLauncher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkCleanTest {
    /** Runs the clean step on [items] and answers what the cleaner reported: the freed bytes and the deleted items. */
    private fun clean(items: List<Track>): Pair<Long, List<Track>?> {
        // The starting values -1 and null mean that no report came. The helper returns them
        // unchanged if onDeleted is not called within 5 seconds.
        var freed = -1L
        var deleted: List<Track>? = null
        val cleaner = FileCleaner(FileCleaner.Builder().apply {
            callback = object : FileCleaner.Callback {
                override fun onDeleted(totalBytes: Long, successItems: MutableList<Track>) {
                    freed = totalBytes
                    deleted = successItems
                }
            }
        })

        CoroutineLauncher.launch(DownloadServiceHolder(cleaner, items))
        val until = System.currentTimeMillis() + 5000
        while (deleted == null && System.currentTimeMillis() < until) {
            // The main looper is idled between checks so that any work posted to it can run.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return freed to deleted
    }

    @Test
    fun cleanDeletesTheChosenJunkAndReportsTheFreedBytes() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "junk").apply { mkdirs() }
        val log = File(dir, "a.log").apply { writeBytes(ByteArray(300)) }
        val tmp = File(dir, "b.tmp").apply { writeBytes(ByteArray(200)) }
        val kept = File(dir, "c.keep").apply { writeBytes(ByteArray(100)) }
        val items = listOf(Track(path = log.path, size = 300), Track(path = tmp.path, size = 200))

        val (freed, deleted) = clean(items)

        // The two chosen files give 300 + 200 = 500 bytes. The 100-byte c.keep is not among the
        // items and must stay.
        assertEquals(500L, freed)
        assertEquals(items, deleted)
        assertFalse(log.exists())
        assertFalse(tmp.exists())
        assertTrue(kept.exists())
    }

    @Test
    fun anItemTheCleanCannotRemoveIsNeitherCountedNorReportedAsDeleted() {
        val log = File(RuntimeEnvironment.getApplication().cacheDir, "a.log").apply { writeBytes(ByteArray(300)) }
        val file = Track(path = log.path, size = 300)
        // an app's cache file that the Android/data scan reached through the system's document provider; no provider
        // answers here, so its removal fails
        val document = Track(path = "/storage/emulated/0/Android/data/com.example/cache/b.tmp", size = 200,
            artwork = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                "primary:Android/data/com.example/cache/b.tmp"))

        val (freed, deleted) = clean(listOf(document, file))

        // Only the 300-byte file counts. The 200-byte document item is missing from both the total
        // and the list.
        assertEquals(300L, freed)
        assertEquals(listOf(file), deleted)
        assertFalse(log.exists())
    }
}
