package app.ui.screen

import androidx.appcompat.app.AppCompatActivity
import app.model.Result2
import app.news.single.NewsSingleFragment
import app.news.tab.ui.NewsMultiFragment
import app.ui.fragment.host.RouteRegistry
import app.ui.screen.binding.NewsFragmentBinding
import app.ui.screen.news.NewsFragment
import app.ui.session.SessionKey
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreenFactoryTest {
    @Test
    fun theNewsScreenOpensItsTabsAndTheFirstTabShowsTheServersNews() {
        AppHost // starts the server stand-in
        // the news session the config posts (SessionObserver), as the news list tests give it
        val key = SessionKey(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 102), "app-1")
        RouteRegistry.getInstance().routeHolder.setValue(Result2(0, "", key))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the first page, as the route fragment asks its factory for it
        val screen = ScreenFactory().createFragment(0, "") as NewsFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()

        val tabs = screen.pendingFragment as NewsMultiFragment
        val binding = tabs.binding as NewsFragmentBinding
        var list: NewsSingleFragment? = null
        repeat(100) {
            list = tabs.childFragmentManager.fragments.filterIsInstance<NewsSingleFragment>().firstOrNull()
            if (list == null || list!!.adapter.items.isEmpty()) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
        }

        assertEquals(tabs.getAdapter().count, binding.tabLayout.tabCount)
        assertTrue(binding.tabLayout.tabCount > 0)
        assertEquals(tabs.getAdapter(), binding.viewPager.adapter)
        assertTrue(list!!.adapter.items.isNotEmpty())
    }
}
