/*
 * Agrees to the privacy policy, then drives the main looper for up to 10 s until the screen
 * controller has both its host stack and its providers. It then checks that the app proxy and
 * initializer finished, that the SDK hub and GlobalConfig carry the server's app id, and that the
 * ad component exists.
 */
package app.sdk.init

import ads.splash.loader.ScreenController
import app.bootstrap.AppProxy
import app.platform.sdk.core.provider.GlobalConfig
import app.platform.sdk.hub.config.SdkHub
import app.sdk.core.startup.consent.ConsentHandler
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Test
    fun theStartLoadsTheSdkConfigsFromTheServerAndItsListenerLoadsTheAdConfig() {
        ConsentHandler.instance.onAgreed()
        // Wall-clock deadline: the loop stops when both values are set or 10 s pass, and the
        // assertions below show which value was missing.
        val deadline = System.currentTimeMillis() + 10_000
        while ((ScreenController.instance.hostStack.value == null || ScreenController.instance.providers.value == null)
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(AppProxy.initialized)
        assertTrue(AppInitializer.instance.initialized.get())
        // the SDK's configs came from the server stand-in (appCfg/v31's ad SDK section)
        assertEquals("local-app", SdkHub.instance().mmComponent!!["appid"])
        // The same app id in GlobalConfig.params shows the server config reached both the hub and
        // the global parameters.
        assertEquals("local-app", GlobalConfig.params["appid"])
        assertNotNull(SdkHub.instance().adComponent)
        // the config listener ran the ad config's loads: the positions and the ad unit reached the screen controller
        assertNotNull(ScreenController.instance.hostStack.value)
        assertNotNull(ScreenController.instance.providers.value)
    }
}
