package app.splash

import ads.splash.loader.ScreenController
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.bootstrap.AppProxy
import app.splash.ads.SplashAdFragment
import app.splash.load.SplashAdCallback
import app.splash.load.SplashViewModel
import host.AppHost
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash ad page's timeout (its own class: SplashAdTest's start brings the ad positions, which end the page at once). */
@RunWith(RobolectricTestRunner::class)
class SplashAdTimeoutTest {

    @Test
    fun theSplashAdPageEndsAfterFiveSecondsWhenTheAdPositionsNeverCome() {
        // the ad SDK has not answered: no ad positions
        assertNull(ScreenController.instance.hostStack.value)

        // the splash load task's call: the splash ad page over the splash, its result to the splash's load state
        val splash = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AppProxy.get().adLoader.load(splash, SplashAdCallback(SplashViewModel.instance))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(splash.supportFragmentManager.fragments.any { it is SplashAdFragment })
        assertFalse(SplashViewModel.instance.adResult.isCompleted)

        // after 5 s the page gives up with its timeout code, and the splash goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(-3, SplashViewModel.instance.adResult.getCompleted())

        // the SDK answers late, with the positions: the page that has timed out shows no ad for them
        AppHost.agreeAndFetchAdPositions()
        assertTrue(ScreenController.instance.hostStack.value!!.isSuccess)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val page = splash.supportFragmentManager.fragments.filterIsInstance<SplashAdFragment>().single()
        assertEquals(0, page.requireView().findViewById<ViewGroup>(R.id.ad_container).childCount)
    }
}
