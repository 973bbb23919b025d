/*
 * Checks JunkViewModel's clean flow against a FileCleaner that is registered with TaskScheduler as
 * its junk task. In the first test the junk comes from DataCache under a hidden key, setJunkList
 * adds up its sizes, and the task list's clean steps delete it through the cleaner. In the second
 * test nothing is handed over, so the task list gets a leading step that takes up what the
 * cleaner's own scan found before the clean steps run. Both tests count freed bytes by adding up
 * every onDeleted report and then wait for the expected total.
 */
package app.junk.viewmodel

import android.os.Looper
import app.base.util.common.memory.cache.DataCache
import app.junk.scan.FileCleaner
import app.model.Tile
import app.model.Track
import app.scan.base.FileSearcher
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduler.tasks.TaskScheduler
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class JunkPageCleanTest {

    @Test
    fun theJunkPageTakesUpTheHandedOverJunkAndItsTasksCleanItThroughTheSchedulersJunkTask() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "junk").apply { mkdirs() }
        // Writes a file of the given size and describes it as a Track whose number is its junk
        // type.
        fun junk(name: String, bytes: Int, type: Int) =
            Track(number = type, size = bytes.toLong(), path = File(dir, name).apply { writeBytes(ByteArray(bytes)) }.path)
        val handedOver = mutableListOf(junk("a.log", 300, 1), junk("b.tmp", 200, 4), junk("c.apk", 100, 0), junk("d.keep", 50, 7))

        // the home header's scan is the scheduler's junk task; it hands its junk over through the data cache
        var freed = 0L
        // freed is added to rather than set, so reports from several clean steps add up.
        val cleaner = FileCleaner(FileCleaner.Builder().setRetryCount(1).apply {
            callback = object : FileCleaner.Callback {
                override fun onDeleted(totalBytes: Long, successItems: MutableList<Track>) {
                    freed += totalBytes
                }
            }
        })
        TaskScheduler.getInstance().register(cleaner)
        DataCache.instance.putData(StringDecoder.decode(byteArrayOf(), 177), handedOver)

        // the page's start: it reads the hand-over and shows the total size
        val model = JunkViewModel()
        // as? gives null for anything that is not a list, so a cache value of another kind reaches
        // setJunkList as null.
        model.setJunkList(DataCache.instance.get(StringDecoder.decode(byteArrayOf(), 177)) as? List<*>)
        // 300 + 200 + 100 + 50 = 650, so every handed-over item counts toward the total, the
        // type-7 file included.
        assertEquals(650L, model.totalSizeLiveData.value)

        // its task list: one clean step per junk type, through the scheduler's junk task
        val tasks = model.buildTaskList().entries!!
        // Three steps cover four items of types 1, 4, 0 and 7. The later checks expect the type-7
        // file to survive.
        assertEquals(3, tasks.size)
        tasks.forEach { runBlocking { assertTrue(it.action()) } }
        val until = System.currentTimeMillis() + 5000
        // Freed bytes can arrive after the steps return. The loop polls until freed reaches 600 =
        // 300 + 200 + 100, or until 5 seconds pass.
        while (freed < 600L && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(600L, freed)
        assertFalse(File(dir, "a.log").exists())
        assertFalse(File(dir, "b.tmp").exists())
        assertFalse(File(dir, "c.apk").exists())
        assertTrue(File(dir, "d.keep").exists())
    }

    @Test
    fun withNothingHandedOverThePageFirstTakesUpWhatTheSchedulersJunkScanFoundAndCleansIt() {
        val junk = File(RuntimeEnvironment.getApplication().cacheDir, "found.log").apply { writeBytes(ByteArray(400)) }
        val found = Track(number = 1, size = 400, path = junk.path)
        val searcher = object : FileSearcher() {
            override fun search(callback: Consumer<Tile>): Boolean {
                callback.accept(Tile(label = "app", position = 400, tracks = listOf(found)))
                return false
            }

            override fun delete(entry: Tile) = false
        }
        var freed = 0L
        val cleaner = FileCleaner(FileCleaner.Builder().setItems(listOf(searcher)).setRetryCount(1).apply {
            callback = object : FileCleaner.Callback {
                override fun onDeleted(totalBytes: Long, successItems: MutableList<Track>) {
                    freed += totalBytes
                }
            }
        })
        // the home header's scan: the scheduler's junk task
        TaskScheduler.getInstance().register(cleaner)
        fun waitFor(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 5000
            while (!done() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // The test starts no scan itself. It waits until the cleaner's queue shows 102, the value
        // the scan tests expect once a scan has run.
        waitFor { cleaner.queue.value?.capacity == 102 }

        // no junk handed over: the page's first step takes up the scan's junk, then the clean steps follow
        val model = JunkViewModel()
        val tasks = model.buildTaskList().entries!!
        assertEquals(4, tasks.size)
        runBlocking { assertTrue(tasks[0].action()) }
        // The first step alone sets the total, to the 400 bytes of the one found file.
        assertEquals(400L, model.totalSizeLiveData.value)
        tasks.drop(1).forEach { runBlocking { assertTrue(it.action()) } }
        waitFor { freed >= 400L }

        assertEquals(400L, freed)
        assertFalse(junk.exists())
    }
}

