/*
 * Takes a FileCleaner through TaskScheduler in two steps. First, runSuspend scans with the
 * cleaner's searcher and hands the result to a callback; then dispatch sends the found tracks back
 * to be deleted. The searcher reports one app tile holding a single 400-byte file, so the found
 * total and the freed total must both be 400, and the file must be gone. waitFor polls for up to
 * five seconds, idling the main looper between checks, and returns quietly on timeout, leaving the
 * assertions to fail.
 */
package app.junk.scan

import android.os.Looper
import app.model.Collection2
import app.model.Tile
import app.model.Track
import app.scan.base.FileSearcher
import app.storage.files.CoroutineLauncher
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduler.tasks.TaskScheduler

@RunWith(RobolectricTestRunner::class)
class TaskSchedulerScanTest {

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theSchedulerScansThroughTheSearchersAndCleansWhatTheyFound() {
        val junk = File(RuntimeEnvironment.getApplication().cacheDir, "found.log").apply { writeBytes(ByteArray(400)) }
        val searcher = object : FileSearcher() {
            override fun search(callback: Consumer<Tile>): Boolean {
                callback.accept(Tile(label = "app", position = 400, tracks = listOf(Track(path = junk.path, size = 400))))
                return false
            }

            override fun delete(entry: Tile) = false
        }
        var freed = -1L
        // The 7 given here is also the number that dispatch targets below.
        val cleaner = FileCleaner(FileCleaner.Builder().setItems(listOf(searcher)).setRetryCount(7).apply {
            callback = object : FileCleaner.Callback {
                override fun onDeleted(totalBytes: Long, successItems: MutableList<Track>) {
                    freed = totalBytes
                }
            }
        })

        var found: Collection2? = null
        CoroutineLauncher.launch { TaskScheduler.instance.runSuspend(cleaner) { found = it } }
        waitFor { found != null }

        assertEquals(400L, found!!.lastUpdated)
        // Each tile holds its own tracks. Flattening them gives the file list that the clean step
        // takes.
        val tracks = found!!.tracks!!.flatMap { it.tracks!! }
        assertEquals(listOf(junk.path), tracks.map { it.path })
        assertEquals(102, cleaner.queue.value!!.capacity)

        // the scanned cleaner is registered under its id, so the clean step finds it
        TaskScheduler.instance.dispatch(7, tracks)
        waitFor { freed >= 0 }
        assertEquals(400L, freed)
        assertFalse(junk.exists())
    }
}
