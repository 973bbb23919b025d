/*
 * Drives the single news list fragment in a bare activity after the config is fetched. The first
 * test waits for the list to fill, checks the rows and the footer, lays out the RecyclerView, and
 * clicks a text row to check the article intent. The second opens a channel with no news, checks
 * that the empty view shows, then clicks the error view to retry and checks that refreshing starts
 * and ends with the empty view shown again.
 */
package app.news.single

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.module.feature.news.databinding.ListViewHolder
import app.ui.session.SessionInfo
import app.ui.session.StringPair
import host.AppHost
import news.NewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NewsSingleFragmentTest {
    @Test
    fun theSingleNewsListShowsTheServersNewsOnTheConfigsSessionAndARowOpensItsArticle() {
        // the config's observer posts the news session from the server stand-in's config
        AppHost.agreeAndFetchConfig()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // opened as the news page and the tab pager open it
        val fragment = NewsSingleFragment.newInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val binding = fragment.binding as ListViewHolder
        // The load finishes off the main thread, so the test sleeps 50 ms and idles the looper
        // while items are empty, for up to about 5 s; once items arrive the remaining passes do
        // nothing.
        repeat(100) {
            if (fragment.adapter.items.isEmpty()) {
                Thread.sleep(50)
                ShadowLooper.idleMainLooper()
            }
        }

        val items = fragment.adapter.items
        assertTrue(items.isNotEmpty())
        assertTrue(items.all { it is SessionInfo })
        assertEquals(fragment.adapter, binding.recyclerView.adapter)
        // the rows and, last, the load state's footer
        assertEquals(items.size + 1, binding.recyclerView.adapter!!.itemCount)
        assertFalse(binding.swipeRefreshLayout.isRefreshing)
        // A fixed 1080×1920 layout makes the RecyclerView bind view holders; without it,
        // findViewHolderForAdapterPosition returns null.
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1080, 1920)
        val row: RecyclerView.ViewHolder? = binding.recyclerView.findViewHolderForAdapterPosition(0)
        assertTrue(row != null)

        // a text row's click opens the item's article page with its title and URL
        val index = items.indexOfFirst { (it as SessionInfo).type == 0 }
        val item = items[index] as SessionInfo
        // The row must fall inside the laid-out 1920 px for its view holder to exist here.
        binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView
            .findViewById<View>(app.ui.screen.R.id.path_text).performClick()
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, article.component!!.className)
        // The extras are read under keys built at runtime by the same call the news cache test
        // uses for its session key.
        assertEquals(item.path, article.getStringExtra(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 4)))
        assertEquals(item.scheme, article.getStringExtra(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 77)))
    }

    @Test
    fun aTabWhoseChannelHasNoNewsShowsTheEmptyViewAndARetryLoadsAgain() {
        AppHost.agreeAndFetchConfig()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // opened as the tab pager opens a tab's list, for a channel the server has no news in
        val fragment = NewsSingleFragment.newInstance(StringPair("Empty", "9999"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as ListViewHolder
        // Idles the looper on every pass and sleeps only while the refresh indicator is on, for up
        // to 100 passes.
        val awaitLoad = {
            repeat(100) {
                ShadowLooper.idleMainLooper()
                if (binding.swipeRefreshLayout.isRefreshing) Thread.sleep(50)
            }
        }
        awaitLoad()

        assertEquals(View.VISIBLE, binding.emptyPage.emptyView.visibility)
        assertEquals(View.GONE, binding.errorLayout.errorView.visibility)
        assertTrue(fragment.adapter.items.isEmpty())

        // The error view is hidden, but performClick still runs its listener, which starts a new
        // load and clears the error view at once.
        binding.errorLayout.errorView.performClick()
        assertEquals(View.GONE, binding.errorLayout.errorView.visibility)
        assertTrue(binding.swipeRefreshLayout.isRefreshing)
        awaitLoad()
        // After the retry, the channel is still empty, so the same empty state comes back.
        assertFalse(binding.swipeRefreshLayout.isRefreshing)
        assertEquals(View.VISIBLE, binding.emptyPage.emptyView.visibility)
    }
}
