/*
 * Hosts the news fragment in a bare activity and runs the main looper once. It then checks that
 * the fragment's single child is the content SDK's news tabs page, that this page is resumed, and
 * that the fragment's own content view is hidden.
 */
package app.news.dp

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.core.feature.news.databinding.NewsLayoutHolder
import com.bytedance.sdk.dp.DPSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DpNewsFragmentTest {
    @Test
    fun theDpNewsPageShowsTheContentSdksNewsTabsOnceTheSdkIsUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = NewsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Lets posted work run, such as the SDK start callback that adds the child page, before
        // the child fragments are inspected.
        ShadowLooper.idleMainLooper()

        val page = fragment.childFragmentManager.fragments.single()
        // the content SDK's news page (its stand-in's page class)
        assertEquals(DPSdk.factory().createNewsTabs(null).fragment.javaClass, page.javaClass)
        assertTrue(page.isResumed)
        assertEquals(View.GONE, (fragment.binding as NewsLayoutHolder).contentView.visibility)
    }
}
