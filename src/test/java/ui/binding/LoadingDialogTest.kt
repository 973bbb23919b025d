/*
 * Shows a loading dialog from a minimal BaseFragment page and checks that it is a LoadingDialog
 * showing the given message, then that hiding it closes that same dialog.
 */
package ui.binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.app.main.R
import com.vellafen.baselib.view.loading.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    /**
     * The smallest BaseFragment: it only names its layout, so the loading calls tested are the
     * base class's own.
     */
    class PageFragment : BaseFragment() {
        override fun getLayoutRes(): Int = R.layout.base_progress_loading
    }

    @Test
    fun aPageShowsItsLoadingDialogWithTheMessageAndHidesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val page = PageFragment()
        activity.setContentView(FrameLayout(activity).apply { id = android.R.id.content })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        page.showLoading("loading")
        // Robolectric keeps the most recently shown dialog; this is the one showLoading opened, as
        // no other dialog is shown in this test.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingDialog)
        assertTrue(dialog.isShowing)
        assertEquals("loading", dialog.findViewById<TextView>(R.id.loading_text_tv).text.toString())

        page.hideLoading()
        assertFalse(dialog.isShowing)
    }
}
