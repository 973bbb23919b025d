package app.splash

import android.os.Looper
import app.main.MainActivity
import app.sdk.core.startup.consent.ConsentHandler
import app.splash.ads.SplashAdFragment
import app.splash.load.SplashViewModel
import com.vellafen.openlib.ui.SimpleStartupActivity
import host.AppHost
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
    fun theSplashShowsItsAdPageUntilItsTimeoutThenOpensTheMainScreen() {
        ConsentHandler.instance.onAgreed()
        val splash = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // the splash load task shows the splash ad page over the splash
        assertTrue(splash.supportFragmentManager.fragments.any { it is SplashAdFragment })

        // no ad positions come (no ad config): the page ends on its 5 s timeout, the SDK preparation on its network
        // timeout, and the splash goes on
        val main = AppHost.follow(splash)
        assertTrue(main is MainActivity)
        assertEquals(-3, SplashViewModel.instance.adResult.getCompleted())
    }
}
