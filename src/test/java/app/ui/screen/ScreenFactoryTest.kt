/*
 * Checks, under Robolectric, that the first main-screen page built by ScreenFactory shows a tab
 * page and that the first tab fills its news list. It also checks that the tab strip and the pager
 * share one adapter, and that two tab pages in one activity each keep the channel from their own
 * arguments. Both tests first call AppHost.agreeAndFetchConfig, then attach fragments with
 * commitNow and idle the main looper so that queued work has run before the assertions.
 */
package app.ui.screen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.news.single.NewsSingleFragment
import app.news.tab.ui.NewsMultiFragment
import app.ui.screen.binding.NewsFragmentBinding
import app.ui.screen.news.NewsFragment
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import strings.codec.StringDecoder

@RunWith(RobolectricTestRunner::class)
class ScreenFactoryTest {
    @Test
    fun theNewsScreenOpensItsTabsAndTheFirstTabShowsTheServersNews() {
        // the config's observer posts the news session from the server stand-in's config
        AppHost.agreeAndFetchConfig()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the first page, as the route fragment asks its factory for it
        val screen = ScreenFactory().createFragment(0, "") as NewsFragment
        // commitNow attaches the page synchronously, so its views exist before the looper is
        // idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        ShadowLooper.idleMainLooper()

        val tabs = screen.pendingFragment as NewsMultiFragment
        val binding = tabs.binding as NewsFragmentBinding
        var list: NewsSingleFragment? = null
        // The list fills asynchronously, so this polls up to 100 times. It sleeps 50 ms and idles
        // the looper only while no list, or an empty one, is found, which bounds the wait at about
        // 5 s.
        repeat(100) {
            list = tabs.childFragmentManager.fragments.filterIsInstance<NewsSingleFragment>().firstOrNull()
            if (list == null || list!!.adapter.items.isEmpty()) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
        }

        // Each adapter page has a tab, and the pager uses the same adapter that the tab page
        // reports.
        assertEquals(tabs.getAdapter().count, binding.tabLayout.tabCount)
        assertTrue(binding.tabLayout.tabCount > 0)
        assertEquals(tabs.getAdapter(), binding.viewPager.adapter)
        assertTrue(list!!.adapter.items.isNotEmpty())
    }

    @Test
    fun twoTabPagesForDifferentChannelsInOneActivityKeepTheirOwnChannels() {
        AppHost.agreeAndFetchConfig()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the tab page of a main-screen position and its channel, with the arguments the screen's tab loader gives it
        fun tabPage(position: Int, channel: String) = NewsMultiFragment().apply {
            arguments = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), 149), position)
                putString(StringDecoder.decode(byteArrayOf(), 24), channel)
            }
        }
        val first = tabPage(2, "first")
        val second = tabPage(3, "second")
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, first).add(android.R.id.content, second).commitNow()
        ShadowLooper.idleMainLooper()

        // The two channels differ, so a view model that took its channel from the other page's
        // arguments would fail one of these checks.
        assertEquals("first", first.viewModel.channelId)
        assertEquals("second", second.viewModel.channelId)
    }
}
