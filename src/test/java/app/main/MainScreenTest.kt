package app.main

import app.sdk.core.startup.consent.ConsentHandler
import app.sync.cache.TypeCache
import com.vellafen.openlib.ui.SimpleStartupActivity
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun theSplashOpensTheMainScreenWithItsTabs() {
        ConsentHandler.instance.onAgreed()
        val splash = Robolectric.buildActivity(SimpleStartupActivity::class.java).setup().get()
        val main = AppHost.follow(splash)

        // the splash hands over to /app/main, which sets up its tab bar and pager
        assertTrue(main is MainActivity)
        main as MainActivity
        assertEquals(23, TypeCache.instance.itemsByType.size)
        assertSame(main, main.getTabsManager().tabHost)
        // the tab config is a hidden string: with no config the tabs manager shows no tab, as its refresh says
        assertEquals(null, main.getTabItems())
        assertEquals(0, main.getTabLayout().tabCount)
    }
}
