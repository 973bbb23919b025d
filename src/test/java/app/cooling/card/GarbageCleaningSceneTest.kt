package app.cooling.card

import android.app.Application
import app.junk.viewmodel.JunkScanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import m.ma.z.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GarbageCleaningSceneTest {
    @Test
    fun theGarbageCardOpensTheJunkScanPage() {
        val app = RuntimeEnvironment.getApplication() as Application
        ScenesManager.getInstance().register(GarbageCleaningScene())

        assertTrue(ScenesManager.getInstance().startScene(app, 10))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, intent)
        val stop = runCatching { controller.setup(); ShadowLooper.idleMainLooper() }.exceptionOrNull()
        val page = controller.get().supportFragmentManager.fragments.single()
        assertTrue("stopped by $stop", page is JunkScanFragment)
    }
}
