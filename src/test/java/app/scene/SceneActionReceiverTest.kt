package app.scene

import android.app.Application
import android.content.Intent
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SceneActionReceiverTest {
    @Test
    fun theSpeedWidgetsSceneActionOpensTheOneKeySpeedScene() {
        val app = RuntimeEnvironment.getApplication() as Application

        // the speed widget's button sends this action to the receiver (WidgetViewBuilder.createClickIntent)
        app.sendBroadcast(Intent(SceneActionReceiver.sceneAction).setClass(app, SceneActionReceiver::class.java))
        ShadowLooper.idleMainLooper()

        // the receiver registers the one-key speed card and opens its scene page
        assertEquals(27, ScenesManager.getInstance().getScene(27)!!.getCacheInfo().type)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)

        // the page runs the card's landing steps in the scene animation (looked at once the page has started)
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, intent).create().start()
        val page = controller.get().supportFragmentManager.fragments.single()
        assertTrue(page is ScenesAnimFragment)
    }
}
