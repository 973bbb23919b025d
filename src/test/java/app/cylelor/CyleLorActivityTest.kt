/*
 * Opens CyleLorActivity in two ways: through an ARouter navigation whose recorded intent is
 * replayed into a Robolectric controller, and through AppHost.open. The first test hands a
 * document Tile over via DataCache. It checks that the DocumentSortFragment inside
 * CleanPageFragment's pager lists the documents by size ascending, and that the cache entry is
 * gone after destroy. The second test checks that the toolbar's navigation button finishes the
 * page.
 */
package app.cylelor

import android.os.Looper
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.base.util.common.memory.cache.DataCache
import app.model.Tile
import app.model.Track
import app.module.document.ui.CleanPageFragment
import app.module.document.ui.DocumentSortFragment
import app.sort.popup.SortPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.cleanup.module.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class CyleLorActivityTest {

    @Test
    fun theMediaCleanRouteOpensTheDocumentPageOnTheHandedOverDocuments() {
        val hourAgo = System.currentTimeMillis() - 3600_000L
        // All three documents share one timestamp and are given with sizes 300, 100, 200, so the
        // expected 100, 200, 300 can only come from ordering by size.
        val documents = listOf(300L, 100L, 200L).mapIndexed { i, size ->
            Track(artistName = "doc$i.pdf", size = size, duration = hourAgo, path = "/sdcard/doc$i.pdf")
        }
        // the opener (the chat-clean page's item click) hands the tile over through the shared cache and names the page
        // type (4: documents)
        DataCache.instance.put(StringDecoder.decode(byteArrayOf(), 112), Tile(type = 4, tracks = documents))
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/mc/activity/cyleLor")
            .withInt(StringDecoder.decode(byteArrayOf(), 132), 4)
            .navigation(app)

        // navigation(app) only records the start on the shadow application. The recorded intent,
        // carrying the page-type extra, is then built into a controller.
        val started = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(CyleLorActivity::class.java, started).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val page = controller.get().supportFragmentManager.findFragmentById(R.id.container) as CleanPageFragment
        val list = (page.binding.viewPager.adapter as SortPagerAdapter).fragments[0] as DocumentSortFragment
        assertEquals(listOf(100L, 200L, 300L), list.adapter.items.filterIsInstance<Track>().map { it.size })

        // leaving the page clears what was handed over
        controller.pause().stop().destroy()
        assertNull(DataCache.instance.get(StringDecoder.decode(byteArrayOf(), 112)))
    }

    @Test
    fun thePageShowsItsOwnToolbarWhoseBackButtonFinishesIt() {
        // as the start command opens it; the page lays itself out full-screen under its own toolbar
        val page = AppHost.open("/mc/activity/cyleLor") as AppCompatActivity
        // supportActionBar is null, so the Toolbar below is not installed as the action bar.
        assertNull(page.supportActionBar)

        val toolbar = page.findViewById<Toolbar>(R.id.toolbar)
        // single() requires the toolbar to have exactly one ImageButton child, the back button
        // clicked here.
        toolbar.children.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(page.isFinishing)
    }
}
