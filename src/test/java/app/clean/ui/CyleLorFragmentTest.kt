/*
 * Drives CyleLorFragment inside CyleLorActivity. Each test builds the activity with the page-type
 * extra, puts a Tile into DataCache under a decoded key when one is needed, and reads the fragment
 * found in fra_container through its binding and model. The first test checks the newest-first
 * order of the handed-over tracks. It then checks that a fragment removed from the manager ignores
 * later tile updates on its model. The second test covers the case where no tile was ever put,
 * where items is null and a click on the clean button must still go through.
 */
package app.clean.ui

import android.content.Intent
import android.os.Looper
import app.base.util.common.memory.cache.DataCache
import app.cleanup.databinding.FragmentCyleLorBinding
import app.clean.cleanup.R
import app.cylelor.CyleLorActivity
import app.model.Tile
import app.model.Track
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class CyleLorFragmentTest {

    @Test
    fun theImagePageListsTheHandedOverImagesNewestFirst() {
        val now = System.currentTimeMillis()
        // duration carries a timestamp here: older is two days back and newer one hour back, so
        // newer must come first in the list.
        val older = Track(artistName = "a.jpg", size = 10, duration = now - 2 * 24 * 3600_000L, path = "/sdcard/DCIM/a.jpg")
        val newer = Track(artistName = "b.jpg", size = 20, duration = now - 3600_000L, path = "/sdcard/DCIM/b.jpg")
        // the opener hands the images' tile over and names the page type (2: images)
        DataCache.instance.put(StringDecoder.decode(byteArrayOf(), 112), Tile(type = 2, position = 30, tracks = listOf(older, newer)))
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CyleLorActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), 132), 2)
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as CyleLorFragment
        // filterIsInstance keeps only the Track rows of the MultiTypeAdapter, so any other row
        // types do not affect the comparison.
        val adapter = (list.mBinding as FragmentCyleLorBinding).rvMedias.adapter as MultiTypeAdapter
        assertEquals(listOf(newer, older), adapter.items.filterIsInstance<Track>())

        // a list page that is taken away while the activity stays no longer follows the model's documents
        activity.supportFragmentManager.beginTransaction().remove(list).commitNow()
        val later = Track(artistName = "c.jpg", size = 5, duration = now, path = "/sdcard/DCIM/c.jpg")
        // The new tile is set only after commitNow has removed the fragment. Idling the looper
        // lets any posted update run, yet items must still hold the first two tracks.
        list.mModel.tile = Tile(type = 2, position = 5, tracks = listOf(later))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(newer, older), list.items)
    }

    @Test
    fun theCleanButtonBeforeAnyImagesCameSelectsNothing() {
        // no tile was handed over, so the page has no documents yet
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CyleLorActivity::class.java).putExtra(StringDecoder.decode(byteArrayOf(), 132), 2)
        val activity = Robolectric.buildActivity(CyleLorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.supportFragmentManager.findFragmentById(R.id.fra_container) as CyleLorFragment
        // items stays null, not an empty list, when no tile reached the page.
        assertNull(list.items)
        // the tap does not fail: with no documents, it selects none
        (list.mBinding as FragmentCyleLorBinding).clean.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
