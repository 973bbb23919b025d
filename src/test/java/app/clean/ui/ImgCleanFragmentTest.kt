/*
 * Exercises ImgCleanFragment inside CyleLorActivity. Each test puts a Tile into DataCache and
 * passes the page-type extra, and the process-wide SelectionTracker holds the user's choice. One
 * test deletes a real file through the action button and the confirm dialog, then reads its copy
 * back from the cache directory. Another hands onItemRemoved straight to the page and watches the
 * CyleLorFragment list lose its row. A third checks that the button stops taking clicks once the
 * selection is emptied again. The main looper is idled after each step so posted UI work runs
 * before the asserts.
 */
package app.clean.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.base.util.common.memory.cache.DataCache
import app.clean.cleanup.databinding.CleanupFragmentImgCleanBinding
import app.cylelor.CyleLorActivity
import app.gallery.preview.media.MediaItem
import app.model.Tile
import app.model.Track
import app.selection.tracker.SelectionTracker
import com.cleanup.module.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import strings.codec.StringDecoder
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImgCleanFragmentTest {

    @Test
    fun theImagePageMovesTheSelectedImagesIntoTheRecycleBinFolder() {
        val app = RuntimeEnvironment.getApplication()
        // A real file in the app's cache directory gives the move bytes to copy. Its size of 6
        // matches the six characters written.
        val photo = File(app.cacheDir, "photo.jpg").apply { writeText("pixels") }
        val track = Track(artistName = "photo.jpg", size = 6, path = photo.path,
            provider = MediaItem(id = 7, artist = photo.path, path = photo.path, size = 6))
        // the opener hands the images' tile over and names the page type (2: images)
        DataCache.instance.put(StringDecoder.decode(byteArrayOf(), 112), Tile(type = 2, position = 6, tracks = listOf(track)))
        val intent = Intent(app, CyleLorActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), 132), 2)
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as ImgCleanFragment

        // Selecting the track before the click is what lets the action button open the confirm
        // dialog. The last test shows that no dialog appears with nothing selected.
        SelectionTracker.getInstance().toggle(track)
        (page.mBinding as CleanupFragmentImgCleanBinding).actionView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // the confirmed delete keeps the image's copy in the recycle bin folder (the bin's record then stops at the
        // gallery DAO's insert, whose SQL is hidden)
        assertEquals("pixels", File(app.cacheDir.absolutePath + StringDecoder.decode(byteArrayOf(), 13) + "photo.jpg").readText())
    }

    @Test
    fun anImageTheDeleteQueueReportsRemovedLeavesTheList() {
        val app = RuntimeEnvironment.getApplication()
        val item = MediaItem(id = 7, artist = "/sdcard/photo.jpg", path = "/sdcard/photo.jpg", size = 6)
        val track = Track(artistName = "photo.jpg", size = 6, duration = System.currentTimeMillis(),
            path = "/sdcard/photo.jpg", provider = item)
        DataCache.instance.put(StringDecoder.decode(byteArrayOf(), 112), Tile(type = 2, position = 6, tracks = listOf(track)))
        val intent = Intent(app, CyleLorActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), 132), 2)
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as ImgCleanFragment
        // The list page sits beside the clean page in the same fragment manager, and single()
        // fails unless there is exactly one.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<CyleLorFragment>().single()
        val rows = list.mBinding.rvMedias.adapter!!
        assertTrue(rows.itemCount > 0)

        // the delete queue's report, as the delete task (LoadAndShowTask) hands it on
        page.onItemRemoved(track, item)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, rows.itemCount)
    }

    @Test
    fun withNothingSelectedTheDeleteButtonIsOffAndAsksNothing() {
        val app = RuntimeEnvironment.getApplication()
        val track = Track(artistName = "photo.jpg", size = 6, path = "/sdcard/photo.jpg",
            provider = MediaItem(id = 7, artist = "/sdcard/photo.jpg", path = "/sdcard/photo.jpg", size = 6))
        DataCache.instance.put(StringDecoder.decode(byteArrayOf(), 112), Tile(type = 2, position = 6, tracks = listOf(track)))
        val intent = Intent(app, CyleLorActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), 132), 2)
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as ImgCleanFragment
        val button = (page.mBinding as CleanupFragmentImgCleanBinding).actionView

        // the user selects the image and takes it back
        SelectionTracker.getInstance().toggle(track)
        shadowOf(Looper.getMainLooper()).idle()
        // isClickable follows the selection: it is true with the one track selected and false once
        // the same toggle takes it back.
        assertTrue(button.isClickable)
        SelectionTracker.getInstance().toggle(track)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(button.isClickable)

        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click on the unclickable button opens no dialog, so the latest dialog stays null.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
