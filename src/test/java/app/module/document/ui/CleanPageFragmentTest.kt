package app.module.document.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.model.Tile
import app.model.Track
import app.module.document.viewmodel.DocumentViewModel
import app.sort.popup.SortPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanPageFragmentTest {

    @Test
    fun theDocumentPageListsTheHandedOverDocumentsAndItsSortOptionReordersThem() {
        val hourAgo = System.currentTimeMillis() - 3600_000L
        val documents = listOf(300L, 100L, 200L).mapIndexed { i, size ->
            Track(artistName = "doc$i.pdf", size = size, duration = hourAgo, path = "/sdcard/doc$i.pdf")
        }
        // the media-clean activity sets the page type and the handed-over tile on the shared model and adds the page
        // while it is created
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val host = controller.get()
        val model = ViewModelProvider(host, DocumentViewModel.Factory()).get(DocumentViewModel::class.java)
        model.mode = 4
        model.tile = Tile(type = 4, tracks = documents)

        val page = CleanPageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commit()
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        val list = (page.binding.viewPager.adapter as SortPagerAdapter).fragments[0] as DocumentSortFragment
        fun sizes() = list.adapter.items.filterIsInstance<Track>().map { it.size }
        assertEquals(listOf(100L, 200L, 300L), sizes())

        // the first tab's second option: largest first
        PopDownFragment(page)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(300L, 200L, 100L), sizes())
    }
}
