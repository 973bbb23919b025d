/*
 * Checks that the provider behind the "/h5/play" route opens the H5 play page. Its open() must
 * succeed and start AdSlotHost, and that page, built from the recorded intent, must have
 * JavaScript enabled in its web view.
 */
package app.h5.play

import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.h5.H5Play
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qc.fv.xm.AdSlotHost

@RunWith(RobolectricTestRunner::class)
class H5PlayProviderTest {

    @Test
    fun theRoutedH5PlayProviderOpensTheH5PlayPage() {
        val app = RuntimeEnvironment.getApplication()
        // the main page opens the provider of this route and calls open(), as its navigation broadcast asks
        val play = ARouter.getInstance().build("/h5/play").navigation() as H5Play
        assertTrue(play.open(app))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(AdSlotHost::class.java.name, started.component?.className)
        // Robolectric only records the start, so the page is built here from that same intent and
        // taken through setup.
        val page = Robolectric.buildActivity(AdSlotHost::class.java, started).setup().get()
        assertTrue(page.webView.settings.javaScriptEnabled)
    }
}
