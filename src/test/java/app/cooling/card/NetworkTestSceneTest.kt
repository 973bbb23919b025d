package app.cooling.card

import android.app.Application
import app.download.ui.NetworkTestFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import m.ma.z.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetworkTestSceneTest {
    @Test
    fun theNetworkCardOpensTheScenePageWithTheNetworkTest() {
        val app = RuntimeEnvironment.getApplication() as Application
        val card = LandingSceneFragment()
        ScenesManager.getInstance().register(card)

        assertTrue(ScenesManager.getInstance().startScene(app, 12))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)

        // the scene page shows the card's landing: the network test page
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, intent)
        val stop = runCatching { controller.setup(); ShadowLooper.idleMainLooper() }.exceptionOrNull()
        val page = controller.get().supportFragmentManager.fragments.single()
        assertTrue("stopped by $stop", page is NetworkTestFragment)
        assertTrue(page.view != null)
    }

    @Test
    fun aSpeedTestDownloadThatFailsGivesAFailedResultAndTheTestGoesOnToItsScore() {
        val app = RuntimeEnvironment.getApplication() as Application
        ScenesManager.getInstance().register(LandingSceneFragment())
        assertTrue(ScenesManager.getInstance().startScene(app, 12))
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, shadowOf(app).nextStartedActivity)
        runCatching { controller.setup(); ShadowLooper.idleMainLooper() }
        val model = (controller.get().supportFragmentManager.fragments.single() as NetworkTestFragment).networkViewModel

        // no remote config names the download, so the step takes its hidden address, which no server answers: the
        // download fails; the scoring step comes after it
        val deadline = System.currentTimeMillis() + 10_000
        while (model.testScore.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertEquals(0, model.testScore.value)
        val result = model.scanResult.value
        assertNotNull(result)
        assertEquals(-1, result!!.id)
    }
}
