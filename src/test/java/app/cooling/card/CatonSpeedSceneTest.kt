/*
 * Registers a CatonSpeedScene with ScenesManager and starts scene 16. It follows the recorded
 * intent into ScenesContainerActivity, then checks the shown fragment and the ScenesViewModel
 * holding the scene and its step list.
 */
package app.cooling.card

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.anim.ScenesAnimFragment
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

@RunWith(RobolectricTestRunner::class)
class CatonSpeedSceneTest {
    @Test
    fun theCatonSpeedCardOpensTheScenePageWithItsScanSteps() {
        val app = RuntimeEnvironment.getApplication() as Application
        ScenesManager.getInstance().register(CatonSpeedScene())

        // startScene returns true, and the launch is only recorded on the shadow application. The
        // intent is therefore taken from nextStartedActivity and built by hand.
        assertTrue(ScenesManager.getInstance().startScene(app, 16))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)

        // looked at once the page has started
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, intent).create().start()
        val page = controller.get().supportFragmentManager.fragments.single()
        assertTrue(page is ScenesAnimFragment)

        // the scene page's model took the card from the registry, with its three steps (the user-app scans)
        val model = ViewModelProvider(controller.get(), AdViewModelFactory()).get(ScenesViewModel::class.java)
        assertTrue(model.getScene() is CatonSpeedScene)
        assertEquals(3, model.sceneList.getValue()!!.entries!!.size)
    }
}
