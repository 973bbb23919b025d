/*
 * Checks that loading the config copies the current ADConfig's positions into the screen
 * controller. One splash position becomes one AdParameter with the same three fields, and the
 * result code is 0.
 */
package ad.source.config

import ads.splash.loader.ScreenController
import app.ad.request.AdParameter
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigLoadTest {

    @Test
    fun theAdConfigsPositionsBecomeTheSplashPositions() {
        val positions = ADConfig.ADPositionList().apply { add(ADConfig.ADPosition("splash", "plaque", "unit-1")) }
        // Set first, since the load reads the current config.
        ADConfig.setCurrent(ADConfig(positions))

        runBlocking { loadConfig() }

        val result = ScreenController.instance.hostStack.value!!
        assertEquals(0, result.code)
        assertEquals(listOf(AdParameter("splash", "plaque", "unit-1")), ScreenController.instance.currentHost()!!.items)
    }
}
