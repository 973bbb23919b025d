/*
 * Checks that once a session key is in the route registry, the news load manager's store is the
 * CPU ad feed, and that loading one channel page yields ten items. The same list must then sit in
 * that feed's page cache. The load runs in a background coroutine while the test drives the main
 * looper, so any work the load posts to the main thread gets to run.
 */
package app.news.cache

import ads.cpu.feed.CpuAdFeed
import android.os.Looper
import app.model.Result2
import app.ui.fragment.host.RouteRegistry
import app.ui.session.SessionKey
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsLoadManagerTest {

    @Test
    fun theCpuSourceLoadsAChannelPageThroughTheContentSdkAndCachesIt() {
        // The session key of the CPU source (state 1), as the config's observer posts it.
        val key = SessionKey(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 102), "app-1")
        // The key goes into the registry before the manager is fetched, because the store check
        // that follows expects the feed chosen for this key.
        RouteRegistry.getInstance().routeHolder.setValue(Result2(0, "", key))
        val manager = NewsLoadManager.getInstance()
        assertTrue(manager.getStore() is CpuAdFeed)

        val load = GlobalScope.async { manager.loadNews("1022", 1) }
        // Each pass runs the main-looper tasks due within the next 50 ms of simulated time, and
        // repeats until the async load reports completion.
        while (!load.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val page = runBlocking { load.await() }

        assertEquals(0, page.code)
        assertEquals(10, page.value!!.size)
        assertEquals("News 1022-1-1", page.value!![0].url)
        // The cache lookup uses the same channel id, "1022", so equal lists show that the page
        // just returned was stored under that channel.
        assertEquals(page.value, runBlocking { CpuAdFeed.sharedInstance.getCachedPages("1022") })
    }
}
