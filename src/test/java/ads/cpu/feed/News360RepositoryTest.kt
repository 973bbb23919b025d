package ads.cpu.feed

import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class News360RepositoryTest {

    @Test
    fun theRepositoryReadsTheTabsAndATabsNewsFromTheServer() = runBlocking {
        // the config's observer posts the session key (the server's news source): the app's fields go with each request
        AppHost.agreeAndFetchConfig()
        val repository = News360Repository.instanceHolder.value

        val tabs = repository.loadNewsTabs(0).value!!
        assertEquals(listOf("1001", "1002"), tabs.map { it.second })

        val page = repository.loadPage(tabs[0].second, 1)
        assertEquals(0, page.code)
        assertEquals(listOf(1, 0, 1), page.value!!.map { it.type })
        assertEquals("https://example.com/news/1", page.value!![0].scheme)
        assertEquals(4, repository.loadDefaultPage(1).value!!.size)
        // the app is no debug build: its requests and the server's answers are not written to the log
        assertTrue(ShadowLog.getLogs().none { it.msg.contains("--> ") || it.msg.contains("<-- ") })
    }
}
