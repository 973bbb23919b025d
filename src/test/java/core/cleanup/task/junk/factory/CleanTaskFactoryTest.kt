package core.cleanup.task.junk.factory

import android.os.Environment
import android.os.Looper
import app.junk.scan.DownloadServiceHolder
import app.junk.scan.FileCleaner
import app.model.Tile
import app.model.Track
import app.scan.impl.PathSearcher
import app.storage.files.CacheFiles
import app.storage.files.CoroutineLauncher
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class CleanTaskFactoryTest {

    @Test
    fun theWechatTasksScannersFindAndSumTheFilesInWechatsFolderAndItsCleanStepDeletesTheChosen() {
        // WeChat's folder on external storage (under the package the chat-clean page checks) holds a picture, two
        // documents and a file of neither kind (file names end as the hidden extension names do here)
        val folder = File(Environment.getExternalStorageDirectory(), CacheFiles.buildCachePath(StringDecoder.decode(byteArrayOf(), 30)))
        fun put(name: String, size: Int) = File(folder, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }
        val picture = put("photo" + StringDecoder.decode(byteArrayOf(), 95), 300)
        val report = put("files/report" + StringDecoder.decode(byteArrayOf(), 156), 200)
        val notes = put("files/notes" + StringDecoder.decode(byteArrayOf(), 156), 50)
        put("cache.tmp", 70)
        var freed = -1L
        val task = CleanTaskFactory.createWeixinTask(object : FileCleaner.Callback {
            override fun onDeleted(totalBytes: Long, successItems: MutableList<Track>) {
                freed = totalBytes
            }
        })

        // the task's scanners as its scan runs them (its junk-rule scan, the path scanner, queries the rule database
        // with hidden SQL, where the page's scan stops in this build)
        val tiles = mutableListOf<Tile>()
        task.items!!.filterNot { it is PathSearcher }.forEach { it.search { tile -> tiles.add(tile) } }

        // the pictures' and documents' rows: each file found, their sizes summed
        val rows = tiles.associateBy { it.type }
        assertEquals(listOf(picture.path), rows[2]!!.tracks!!.map { it.path })
        assertEquals(300L, rows[2]!!.position)
        assertEquals(setOf(report.path, notes.path), rows[4]!!.tracks!!.map { it.path }.toSet())
        assertEquals(250L, rows[4]!!.position)

        // the clean step deletes the chosen document
        CoroutineLauncher.launch(DownloadServiceHolder(task, rows[4]!!.tracks!!.filter { it.path == report.path }))
        val until = System.currentTimeMillis() + 5000
        while (freed < 0 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(200L, freed)
        assertFalse(report.exists())
        assertTrue(notes.exists() && picture.exists())
    }
}
