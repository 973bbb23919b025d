package app.cooling.card

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.cooldown.tasks.CoolDownFragment
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.landing.news.NewsLandingFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import java.time.Duration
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
class CoolDownSceneTest {
    @Test
    fun theCoolDownCardsScenePlaysTheCoolDownStepsToTheLandingPage() {
        val app = RuntimeEnvironment.getApplication() as Application
        val card = CoolingCardProvider()
        ScenesManager.getInstance().register(card)

        // the registry opens the card's scene by its type
        assertTrue(ScenesManager.getInstance().startScene(app, card.getCacheInfo().type))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)

        // the scene page shows the card's landing, the cool-down page, which plays the card's animation (a
        // placeholder asset) through its steps: the start, the loop while the cool-down tasks run, the end
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, intent)
        val pages = mutableListOf<Fragment>()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                pages.add(f)
            }
        }, false)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        assertTrue(pages.first() is CoolDownFragment)
        // the cool-down tasks all ran (3: done)
        val model = ViewModelProvider(controller.get(), AdViewModelFactory())[ScenesViewModel::class.java]
        assertEquals(listOf(3, 3, 3), model.sceneList.getValue()!!.entries!!.map { it.initialized })
        // then the scene's landing page
        assertTrue(controller.get().supportFragmentManager.fragments.first() is NewsLandingFragment)
    }
}
