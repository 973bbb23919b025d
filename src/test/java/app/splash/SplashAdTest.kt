package app.splash

import ads.splash.loader.ScreenController
import android.os.Looper
import android.view.ViewGroup
import app.R
import app.main.MainActivity
import app.splash.ads.SplashAdFragment
import com.vellafen.openlib.ui.SimpleStartupActivity
import host.AppHost
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun theSplashShowsThePlaceholderAdOfTheAppsSplashPlacementThenOpensTheMainScreen() {
        AppHost.agreeAndFetchAdPositions()
        assertTrue(ScreenController.instance.hostStack.value!!.isSuccess)

        // the splash load task shows the splash ad page over the splash, and the page loads and shows its ad
        val splash = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val page = splash.supportFragmentManager.fragments.filterIsInstance<SplashAdFragment>().single()
        assertEquals(1, page.requireView().findViewById<ViewGroup>(R.id.ad_container).childCount)

        // the ad closes when its countdown ends, and the splash goes on
        val main = AppHost.follow(splash)
        assertTrue(main is MainActivity)
    }
}
