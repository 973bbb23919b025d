/*
 * Binds an ad item in a real RecyclerView under Robolectric. It checks that the native ad adapter
 * puts one view into the row's ad layout and reports load and show success to its consumer. It
 * also checks that the item keeps the same session when its row is bound again. Ad positions are
 * seeded into the screen controller before binding, and each layout pass is followed by idling the
 * main looper so that posted work finishes.
 */
package app.ad.feed.ui.adapter

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.splash.loader.ScreenController
import app.ad.feed.R
import app.ad.feed.model.ComponentHolder
import app.ad.request.AdParameter
import app.ad.request.ParameterList
import app.model.Consumer
import app.model.Result2
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class NativeAdAdapterTest {
    @Test
    fun anAdItemInAListLoadsItsAdIntoItsRowOnceAndReportsItsStatus() {
        // the ad positions that the remote config would give
        ScreenController.getInstance().hostStack.value =
            Result2(0, null, ParameterList(listOf(AdParameter("feed_native", "native", "unit-1"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val reported = mutableListOf<AdStatus>()
        val item = ComponentHolder("feed_native", null)
        @Suppress("UNCHECKED_CAST")
        list.adapter = MultiTypeAdapter(listOf(item)).apply {
            // The cast lets the binder be registered for ComponentHolder under the adapter's Any
            // item type.
            register(ComponentHolder::class as KClass<Any>, NativeAdAdapter(activity, Consumer { reported.add(it) }))
        }
        // A 1080×1920 measure and layout makes the RecyclerView create and bind its row; without
        // it the list has no child to inspect.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()

        val row = list.getChildAt(0).findViewById<FrameLayout>(R.id.item_ad_layout)
        assertEquals(1, row.childCount)
        assertTrue(reported.containsAll(listOf(AdStatus.LOAD_SUCCESS, AdStatus.SHOW_SUCCESS)))
        // Kept so the identity check after the rebind can show that the item's session object was
        // reused.
        val session = item.schedulerLazy
        assertNotNull(session)
        // bound again (a recycled row), the item's ad is shown again, not loaded again
        list.adapter!!.notifyItemChanged(0)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()
        // The same instance means the second bind did not start a new load.
        assertTrue(session === item.schedulerLazy)
    }
}
