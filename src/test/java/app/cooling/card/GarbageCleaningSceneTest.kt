package app.cooling.card

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.junk.viewmodel.JunkScanFragment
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
class GarbageCleaningSceneTest {
    @Test
    fun theGarbageCardOpensTheJunkScanPageWhichScansToTheLandingPage() {
        val app = RuntimeEnvironment.getApplication() as Application
        ScenesManager.getInstance().register(GarbageCleaningScene())

        assertTrue(ScenesManager.getInstance().startScene(app, 10))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ScenesContainerActivity::class.java.name, intent.component!!.className)

        // the junk scan page plays the card's animation (a placeholder asset) through its scan, then the landing page
        val controller = Robolectric.buildActivity(ScenesContainerActivity::class.java, intent)
        val pages = mutableListOf<Fragment>()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                pages.add(f)
            }
        }, false)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(pages.first() is JunkScanFragment)
        assertTrue(controller.get().supportFragmentManager.fragments.first() is NewsLandingFragment)
    }
}
