/*
 * Checks the document page of the media clean. CleanPageFragment shows the documents of the tile
 * set on a shared DocumentViewModel, through a pager whose first page is a DocumentSortFragment.
 * openPage sets up the model on a bare activity before the page is added, then takes the activity
 * to visible and idles the main looper so that the page and its list get built. The tests then use
 * the page as a user would, through its sort popup and through its delete button with a confirm
 * dialog, and read the list's sizes back.
 */
package app.module.document.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model.Tile
import app.model.Track
import app.model.state.TitledSelection
import app.module.document.viewmodel.DocumentViewModel
import app.selection.tracker.SelectionTracker
import app.sort.popup.SortPagerAdapter
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment
import lib.cleanup.res.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanPageFragmentTest {

    private val hourAgo = System.currentTimeMillis() - 3600_000L

    /** The document page on [documents], as the media-clean activity adds it; gives the page and its first list page. */
    private fun openPage(documents: List<Track>): Pair<CleanPageFragment, DocumentSortFragment> {
        // the media-clean activity sets the page type and the handed-over tile on the shared model and adds the page
        // while it is created
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val host = controller.get()
        // Set before the page is added, as the media-clean activity does, so the page finds these
        // values when it starts.
        val model = ViewModelProvider(host, DocumentViewModel.Factory()).get(DocumentViewModel::class.java)
        model.mode = 4
        model.tile = Tile(type = 4, tracks = documents)

        val page = CleanPageFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commit()
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        // Fragment 0 of the pager's adapter is the first list page. The cast fails if it is
        // another kind of fragment.
        return page to (page.binding.viewPager.adapter as SortPagerAdapter).fragments[0] as DocumentSortFragment
    }

    /**
     * Only Track items count; any other items in the list are skipped.
     */
    private fun DocumentSortFragment.sizes() = adapter.items.filterIsInstance<Track>().map { it.size }

    @Test
    fun theDocumentPageListsTheHandedOverDocumentsAndItsSortOptionReordersThem() {
        val documents = listOf(300L, 100L, 200L).mapIndexed { i, size ->
            Track(artistName = "doc$i.pdf", size = size, duration = hourAgo, path = "/sdcard/doc$i.pdf")
        }
        val (page, list) = openPage(documents)
        // The documents are handed over as 300, 100, 200, and the list starts with the smallest
        // first.
        assertEquals(listOf(100L, 200L, 300L), list.sizes())

        // the first tab's sort popup (a tap on the selected tab) and its second option: largest first
        page.binding.tabLayout.getTabAt(0)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = (page.binding.tabLayout.getTabAt(0)!!.customView as TxTab).popWindow!!
        assertTrue(popup.isShowing)
        val options = popup.contentView.findViewById<RecyclerView>(R.id.recycle_view)
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(300L, 200L, 100L), list.sizes())
        assertEquals(listOf(false, true), popup.adapter.getItems().map { (it as TitledSelection).selected })
        // The tap marks only the second option and closes the popup.
        assertFalse(popup.isShowing)
    }


    @Test
    fun aDeletedDocumentLeavesTheDiskAndTheList() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val files = listOf("a.pdf", "b.pdf").map { File(dir, it).apply { writeText(it) } }
        val documents = files.mapIndexed { i, file ->
            Track(artistName = file.name, size = 100L * (i + 1), duration = hourAgo, path = file.path)
        }
        val (page, list) = openPage(documents)

        // the first document's check box, then delete and its dialog's confirm
        SelectionTracker.getInstance().toggle(documents[0])
        // SelectionTracker is one shared instance, so the choice made just above is what the
        // delete acts on.
        page.binding.deleteButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.requireActivity().supportFragmentManager.fragments
            .filterIsInstance<NormalDialogFragment>().single().dialog as AlertDialog
        // Nothing is deleted until the dialog's positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(files[0].exists())
        // Only b.pdf, at 200 bytes, is left.
        assertEquals(listOf(200L), list.sizes())
    }
}
