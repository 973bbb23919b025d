/*
 * Starts the article page through its static starter and builds the activity from the intent that
 * starter sent. It checks the title, the loaded URL and the web view's mixed-content setting, then
 * checks that destroying the page calls the end callback.
 */
package news

import android.webkit.WebSettings
import app.model.Consumer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsActivityTest {

    @Test
    fun theArticlePageShowsTheArticleUrlInItsWebViewAndReportsItsEnd() {
        val app = RuntimeEnvironment.getApplication()
        var finished = false
        NewsActivity.startActivity(app, "News 1", "https://example.com/news/1", Consumer { finished = it })

        // Robolectric records the started intent instead of launching it; it is replayed here so
        // the activity gets the title and URL that the intent carries.
        val controller = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = controller.get()
        assertEquals("https://example.com/news/1", shadowOf(page.binding.webView).lastLoadedUrl)
        assertEquals("News 1", page.binding.titleText.text.toString())
        // the secure page's insecure scripts and content are not loaded into its scripted view
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding.webView.settings.mixedContentMode)

        controller.pause().stop().destroy()
        assertTrue(finished)
    }
}
