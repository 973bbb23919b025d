package ads.cpu.feed

import app.model.Result2
import app.ui.fragment.host.RouteRegistry
import app.ui.session.SessionKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class News360RepositoryTest {

    @Test
    fun theRepositoryReadsTheTabsAndATabsNewsFromTheServer() = runBlocking {
        // The session key as the config's observer posts it: the app's fields go with each request.
        val key = SessionKey("news", "").apply { label = "key"; hint = "1.0"; tag = "s"; extra = "c"; note = "a" }
        RouteRegistry.getInstance().routeHolder.setValue(Result2(0, "", key))
        val repository = News360Repository.instanceHolder.value

        val tabs = repository.loadNewsTabs(0).value!!
        assertEquals(listOf("1001", "1002"), tabs.map { it.second })

        val page = repository.loadPage(tabs[0].second, 1)
        assertEquals(0, page.code)
        assertEquals(listOf(1, 0, 1), page.value!!.map { it.type })
        assertEquals("https://example.com/news/1", page.value!![0].scheme)
        assertEquals(4, repository.loadDefaultPage(1).value!!.size)
    }
}
