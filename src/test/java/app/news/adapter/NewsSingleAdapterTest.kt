/*
 * Loads one news page through NewsLoadManager after the config fetch. It then binds the page's
 * third item with NewsSingleAdapter inside a MultiTypeAdapter. The row's host and path texts must
 * show that item's fields.
 */
package app.news.adapter

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.news.cache.NewsLoadManager
import app.ui.screen.R
import app.ui.session.SessionInfo
import com.drakeet.multitype.MultiTypeAdapter
import host.AppHost
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsSingleAdapterTest {

    @Test
    fun aNewsPageFromTheServerShowsInTheSingleRows() {
        // the config's observer posts the news session from the server stand-in's config
        AppHost.agreeAndFetchConfig()
        val load = GlobalScope.async { NewsLoadManager.getInstance().loadNews("1001", 1) }
        // Advances the main looper in 50 ms steps so that posted and delayed work can run while
        // the load waits. The loop has no time limit.
        while (!load.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val items: List<SessionInfo> = runBlocking { load.await() }.value!!

        val adapter = MultiTypeAdapter(items)
        adapter.register(SessionInfo::class.java, NewsSingleAdapter("news"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // Position 2 needs at least three loaded items. The holder is made for that position's
        // view type and bound to it.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(2))
        adapter.bindViewHolder(holder, 2)

        assertEquals(items[2].host, holder.itemView.findViewById<TextView>(R.id.host_text).text.toString())
        assertEquals(items[2].path, holder.itemView.findViewById<TextView>(R.id.path_text).text.toString())
    }
}
