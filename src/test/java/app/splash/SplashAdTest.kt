package app.splash

import ads.splash.loader.ScreenController
import android.os.Looper
import app.main.MainActivity
import app.sdk.core.startup.consent.ConsentHandler
import app.splash.ads.SplashAdFragment
import app.splash.load.SplashViewModel
import com.vellafen.openlib.ui.SimpleStartupActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun theSplashAdPageEndsWhenTheAdConfigHasNoPositionsThenTheSplashOpensTheMainScreen() {
        ConsentHandler.instance.onAgreed()
        // the SDK's start loads the ad config from the server stand-in; it has no positions, so the positions fail
        val deadline = System.currentTimeMillis() + 10_000
        while (ScreenController.instance.hostStack.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertFalse(ScreenController.instance.hostStack.value!!.isSuccess)

        // the splash load task shows the splash ad page over the splash, which ends at once without positions
        val splash = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.supportFragmentManager.fragments.none { it is SplashAdFragment })
        assertEquals(-3, SplashViewModel.instance.adResult.getCompleted())

        // the SDK preparation ends on its network timeout, and the splash goes on
        val main = AppHost.follow(splash)
        assertTrue(main is MainActivity)
    }
}
