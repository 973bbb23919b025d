package app.junk.scan

import android.os.Looper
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

    @Test
    fun cleanDeletesTheChosenJunkAndReportsTheFreedBytes() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "junk").apply { mkdirs() }
        val log = File(dir, "a.log").apply { writeBytes(ByteArray(300)) }
        val tmp = File(dir, "b.tmp").apply { writeBytes(ByteArray(200)) }
        val kept = File(dir, "c.keep").apply { writeBytes(ByteArray(100)) }
        val items = listOf(Track(path = log.path, size = 300), Track(path = tmp.path, size = 200))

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
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(500L, freed)
        assertEquals(items, deleted)
        assertFalse(log.exists())
        assertFalse(tmp.exists())
        assertTrue(kept.exists())
    }
}
