package app.home.header

import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class HeaderFragmentTest {
    @Test
    fun theHomeHeaderOpensOverTheScenesRegistry() {
        // the phone speed card reads the used share of the external storage
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 40)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val header = HeaderFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, header).commitNow()

        // its view model registered the cards; the garbage card (10) is the one its clean button opens
        assertNotNull(ScenesManager.getInstance().getScene(10))
        // its binding's views are the header's
        assertNotNull(header.requireView().findViewById<View>(cn.app.main.R.id.content_smart_btn_nor))
        assertTrue(header.isResumed)
    }
}
