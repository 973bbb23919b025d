package app.cooling.card

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentActivity
import app.cooldown.tasks.CoolDownFragment
import app.core.base.tools.config.AppConfig
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.landing.news.NewsLandingFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import host.AppHost
import m.ma.z.ScenesContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoolDownSceneTest {
    @Test
    fun theCoolDownCardsScenePlaysTheCoolDownStepsToTheLandingPage() {
        // the home header opens the cool-down card's scene (2) in the scene page, which shows the cool-down page: it
        // plays the card's animation (a placeholder asset) through its steps: the start, the loop while the cool-down
        // tasks run, the end
        val scene = AppHost.scene(2) as FragmentActivity
        AppHost.idle()
        assertTrue(scene is ScenesContainerActivity)
        assertTrue(AppHost.pages.first() is CoolDownFragment)
        // the cool-down tasks all ran (3: done)
        val model = ViewModelProvider(scene, AdViewModelFactory())[ScenesViewModel::class.java]
        assertEquals(listOf(3, 3, 3), model.sceneList.getValue()!!.entries!!.map { it.initialized })
        // then the scene's ad, over the page until the user closes it (its close works once the ad shows), and the
        // scene's landing page
        AppHost.click(scene, "close_button")
        assertTrue(scene.supportFragmentManager.fragments.first() is NewsLandingFragment)
    }

    @Test
    fun inVnModeWithNeitherLandingStyleOnTheLandingPageIsStillMade() {
        // the news landing is left out in VN mode, and the scenes manager turns the speed and clean landings off
        val scenes = ScenesManager.getInstance()
        AppConfig.vnMode = true
        scenes.speedLandingEnabled = false
        scenes.cleanLandingEnabled = false
        try {
            NewsLandingFragment()
        } finally {
            AppConfig.vnMode = false
            scenes.speedLandingEnabled = true
            scenes.cleanLandingEnabled = true
        }
    }
}
