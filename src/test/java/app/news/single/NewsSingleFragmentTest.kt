package app.news.single

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.Result2
import app.module.feature.news.databinding.ListViewHolder
import app.ui.fragment.host.RouteRegistry
import app.ui.session.SessionKey
import app.ui.session.SessionInfo
import app.ui.session.StringPair
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NewsSingleFragmentTest {
    @Test
    fun theSingleNewsListShowsTheNewsPageFromTheServer() {
        AppHost // starts the server stand-in
        // the news session the config posts (SessionObserver), as NewsSingleAdapterTest gives it
        val key = SessionKey(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 102), "app-1")
        RouteRegistry.getInstance().routeHolder.setValue(Result2(0, "", key))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // opened as the news page and the tab pager open it
        val fragment = NewsSingleFragment.newInstance(null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val binding = fragment.binding as ListViewHolder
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
        binding.recyclerView.measure(0, 0)
        binding.recyclerView.layout(0, 0, 1080, 1920)
        val row: RecyclerView.ViewHolder? = binding.recyclerView.findViewHolderForAdapterPosition(0)
        assertTrue(row != null)
    }

    @Test
    fun aTabWhoseChannelHasNoNewsShowsTheErrorPageWhoseClickLoadsAgain() {
        AppHost // starts the server stand-in
        // the server's news source (state 0) with the app's fields, as News360RepositoryTest gives it
        val key = SessionKey("news", "").apply { label = "key"; hint = "1.0"; tag = "s"; extra = "c"; note = "a" }
        RouteRegistry.getInstance().routeHolder.setValue(Result2(0, "", key))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // opened as the tab pager opens a tab's list, for a channel the server has no news in
        val fragment = NewsSingleFragment.newInstance(StringPair("Empty", "9999"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.binding as ListViewHolder
        val awaitLoad = {
            repeat(100) {
                ShadowLooper.idleMainLooper()
                if (binding.swipeRefreshLayout.isRefreshing) Thread.sleep(50)
            }
        }
        awaitLoad()

        assertEquals(View.VISIBLE, binding.errorLayout.errorView.visibility)
        assertTrue(fragment.adapter.items.isEmpty())

        binding.errorLayout.errorView.performClick()
        assertEquals(View.GONE, binding.errorLayout.errorView.visibility)
        assertTrue(binding.swipeRefreshLayout.isRefreshing)
        awaitLoad()
        assertFalse(binding.swipeRefreshLayout.isRefreshing)
        assertEquals(View.VISIBLE, binding.errorLayout.errorView.visibility)
    }
}
