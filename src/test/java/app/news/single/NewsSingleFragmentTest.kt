package app.news.single

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.Result2
import app.module.feature.news.databinding.ListViewHolder
import app.ui.fragment.host.RouteRegistry
import app.ui.session.SessionKey
import app.ui.session.SessionInfo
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
}
