package app.cooling.card

import androidx.fragment.app.FragmentActivity
import app.junk.viewmodel.JunkScanFragment
import app.scenes.landing.news.NewsLandingFragment
import host.AppHost
import m.ma.z.ScenesContainerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GarbageCleaningSceneTest {
    @Test
    fun theGarbageCardOpensTheJunkScanPageWhichScansToTheLandingPage() {
        // the home header opens the garbage card's scene (10): the junk scan page plays the card's animation (a
        // placeholder asset) through its scan, then the landing page
        val scene = AppHost.scene(10) as FragmentActivity
        AppHost.idle()
        assertTrue(scene is ScenesContainerActivity)
        assertTrue(AppHost.pages.first() is JunkScanFragment)
        // the user closes the scene's ad that then shows
        AppHost.click(scene, "close_button")
        assertTrue(scene.supportFragmentManager.fragments.first() is NewsLandingFragment)
    }
}
