/*
 * Registers an EnvelopeScene, starts scene 19 and builds ScenesContainerActivity from the recorded
 * intent. It then waits up to twenty seconds for the EnvelopeTestFragment's EnvelopeMatchViewModel
 * to report progress 100. Finally it checks the five measured entries and that the card holds the
 * very same list object.
 */
package app.cooling.card

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.app.scenes.envelope.viewmodel.shared.match.EnvelopeMatchViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import m.ma.z.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EnvelopeSceneTest {
    @Test
    fun theEnvelopeCardOpensItsSpeedTestWhichMeasuresEachApp() {
        val app = RuntimeEnvironment.getApplication() as Application
        val card = EnvelopeScene()
        ScenesManager.getInstance().register(card)

        assertTrue(ScenesManager.getInstance().startScene(app, 19))
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, intent)
        // A failure during setup is caught and kept, so it shows in the assertion message below
        // instead of ending the test before the fragment type is checked.
        val stop = runCatching { controller.setup(); ShadowLooper.idleMainLooper() }.exceptionOrNull()
        val page = controller.get().supportFragmentManager.fragments.single()
        assertTrue("stopped by $stop", page is EnvelopeTestFragment)

        // the page measures the five apps; their hosts are hidden strings, which no lookup resolves (delay -1)
        val match = ViewModelProvider(page).get(EnvelopeMatchViewModel::class.java)
        val deadline = System.currentTimeMillis() + 20_000
        // The test thread sleeps, then idles the main looper so posted progress updates are
        // applied. The loop ends at 100 or after twenty seconds, and the assert after it fails if
        // 100 was never reached.
        while (match.progressData.value != 100 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(100, match.progressData.value)
        val apps = match.envelopeList.value!!
        assertEquals(5, apps.size)
        assertTrue(apps.all { it.revision == 2 && it.order == -1 })
        // the card keeps the list for its landing header
        assertSame(apps, card.items)
    }
}
