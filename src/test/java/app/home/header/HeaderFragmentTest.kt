package app.home.header

import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeaderFragmentTest {
    @Test
    fun theHomeHeaderPageOpensAndSettles() {
        // as the start command opens it; a binding that never settles keeps the main looper busy, and this never returns
        val page = AppHost.open(HeaderFragment::class.java.name)
        val header = AppHost.pages.filterIsInstance<HeaderFragment>().last()

        // its view model registered the cards; the garbage card (10) is the one its clean button opens
        assertNotNull(ScenesManager.getInstance().getScene(10))
        // the page's binding ran its own and its included header's bindings: nothing is left to run
        assertFalse(ViewDataBinding.getBinding(header.requireView())!!.hasPendingBindings())
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
        val smartButton = page.findViewById<View>(cn.app.main.R.id.content_smart_btn_nor)
        assertEquals(View.VISIBLE, smartButton.visibility)
        // the smart clean button lies inside the window, where a user can tap it
        val at = IntArray(2).also(smartButton::getLocationInWindow)
        assertTrue(at[1] + smartButton.height <= page.window.decorView.height)
    }
}
