/*
 * Renders an ad through the simple news template into an attached container. It checks the title,
 * call-to-action text and media view the template shows, and the views it hands to the ad's
 * impression listener.
 */
package ui.newsad.template

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ad.model.AdContent
import app.model.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsAdTemplateTest {
    @Test
    fun theNewsTemplateShowsTheAdsMaterialAndHandsItsViewsToTheAdOnceShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        val media = View(activity)
        // The arguments are positional: the test reads the second as the title, the fourth as the
        // media view and the seventh as the call-to-action text.
        val content = AdContent(1, "Ad", "", media, 1, null, "Open", "", null)
        var registered: List<View>? = null
        // registered stays null until the listener runs. The check below reads it right after
        // createView with no idling, so the template must call the listener synchronously.
        content.impressionListener = ResultCallback<ViewGroup, List<View>> { _, views -> registered = views }
        val template = NewsAdSimpleHolder()

        val adView = template.createView(activity, container, content)

        val binding = template.binding!!
        assertSame(binding.root, adView)
        assertEquals("Ad", binding.tvNewsTitle.text.toString())
        assertEquals("Open", binding.tvNewsAdSimpleCta.text.toString())
        assertSame(media, binding.containerNewsAdMedia.getChildAt(0))
        // the container is on screen: the views the ad takes clicks from go to the ad at once
        assertTrue(registered!!.containsAll(listOf(binding.containerNewsAdMedia, binding.tvNewsTitle, binding.tvNewsAdSimpleCta)))
    }
}
