/*
 * Checks that ScanCoroutine runs each searcher of a FileCleaner and publishes one state in the
 * cleaner's queue. FoundEntries hands its fixed tiles to the callback, so the test decides what
 * the scan finds. After the scan and an idle main looper, the state must list the tiles in
 * searcher order and add up their positions: 2048 + 1024 = 3072.
 */
package app.junk.scan

import android.os.Looper
import app.model.Tile
import app.scan.base.FileSearcher
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JunkScanTest {

    /** A searcher that finds the given junk entries (the input of the scan). */
    private class FoundEntries(private val entries: List<Tile>) : FileSearcher() {
        override fun search(callback: Consumer<Tile>): Boolean {
            entries.forEach { callback.accept(it) }
            // Returns true only when it had something to hand on. With an empty list, nothing is
            // passed to the callback.
            return entries.isNotEmpty()
        }

        override fun delete(entry: Tile) = true
    }

    @Test
    fun scanCollectsWhatTheSearchersFindAndAddsUpTheirSizes() {
        val apk = Tile(type = 5, label = "old.apk", position = 2048)
        val cache = Tile(type = 1, label = "cache", position = 1024)
        val cleaner = FileCleaner(FileCleaner.Builder().setItems(listOf(FoundEntries(listOf(apk)), FoundEntries(listOf(cache)))))

        runBlocking { ScanCoroutine(cleaner)() }
        shadowOf(Looper.getMainLooper()).idle()

        val state = cleaner.queue.value!!
        assertEquals(102, state.capacity)
        assertEquals(listOf(apk, cache), state.config!!.tracks)
        assertEquals(3072L, state.config!!.lastUpdated)
    }
}
