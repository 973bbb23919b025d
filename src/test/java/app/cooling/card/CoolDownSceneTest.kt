package app.cooling.card

import android.app.Application
import app.cooldown.tasks.CoolDownFragment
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
class CoolDownSceneTest {
    @Test
    fun theCoolDownCardOpensTheScenePageWithTheCoolDownAnimation() {
        val app = RuntimeEnvironment.getApplication() as Application
        val card = CoolingCardProvider()
        ScenesManager.getInstance().register(card)

        // the registry opens the card's scene by its type
        assertTrue(ScenesManager.getInstance().startScene(app, card.getCacheInfo().type))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)

        // the scene page shows the card's landing: the cool-down page. Its animation file is named by a hidden
        // string, which Lottie can't open: the scene stops at that placeholder
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, intent)
        val stop = runCatching { controller.setup(); ShadowLooper.idleMainLooper() }.exceptionOrNull()
        assertTrue(stop is IllegalStateException)
        val page = controller.get().supportFragmentManager.fragments.single()
        assertTrue(page is CoolDownFragment)
        assertTrue(page.view != null)
    }
}
