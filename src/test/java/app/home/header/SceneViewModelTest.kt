/*
 * Checks how the home header's view model sets up the scenes and how one card opens its scene.
 * Creating SceneViewModel through ViewModelFactory must register the listed scene types with
 * ScenesManager, turn on SceneSwitch and register SceneEventReceiver. The storage stats registered
 * first give 100 blocks, with 40 free and 40 available, so 60 of the 100 are in use. Starting
 * scene 1 must then open ScenesContainerActivity with an ItemRecord of type 1 in its extras.
 */
package app.home.header

import android.app.Application
import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.config2.ItemRecord
import app.scenes.trigger.SceneSwitch
import app.scenes.trigger.receiver.SceneEventReceiver
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import m.ma.z.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class SceneViewModelTest {
    @Test
    fun theHomeHeadersViewModelRegistersTheCardsAndACardOpensItsScene() {
        val app = RuntimeEnvironment.getApplication() as Application
        // the phone speed card reads the used share of the external storage
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 40, 40)
        // as the home header gets it (HeaderFragment.getViewModel)
        ViewModelProvider(ViewModelStore(), ViewModelFactory()).get(SceneViewModel::class.java)
        // The model created above is discarded. Idling lets any work its creation posted to the
        // main looper run before the checks.
        ShadowLooper.idleMainLooper()

        val registry = ScenesManager.getInstance()
        val types = listOf(1, 2, 4, 6, 10, 12, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 101)
        // containsAll lets the registry hold more types than this list, but each listed type must
        // be there.
        assertTrue(registry.allInstances.keys.containsAll(types))
        assertTrue(SceneSwitch.instance.isEnabled())
        assertTrue(SceneEventReceiver.registered.get())

        // the phone speed card opens the scene page for its type
        assertTrue(registry.startScene(app, 1))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)
        val scene = intent.getParcelableExtra<ItemRecord>(ScenesContainerActivity.KEY_SCENE)!!
        assertEquals(1, scene.type)
    }
}
