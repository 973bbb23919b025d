/*
 * Checks the red packet dialog's countdown and close path under Robolectric. The computation
 * scheduler is swapped for a TestScheduler, so the countdown moves only when the test advances the
 * clock. The main looper is idled after each step so that posted UI work lands. The result the
 * dialog sends through the fragment manager under "red_packet" is collected and compared.
 */
package ad.dialog

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.ui.dialog.binding.BaseBindingDialog.Companion.KEY_RESULT
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import strings.codec.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LotteryRedPacketFragmentTest {
    private val clock = TestScheduler()

    /**
     * Clears the scheduler hook after each test so later tests get the real schedulers.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun redPacketDialogCountsDownAndClosesWithItsResult() {
        // Set before the dialog exists so that any computation-scheduler timer it starts runs on
        // the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val results = mutableListOf<Int>()
        activity.supportFragmentManager.setFragmentResultListener("red_packet", activity) { _, bundle ->
            results.add(bundle.getInt(KEY_RESULT))
        }

        val dialog = LotteryRedPacketFragment.newInstance(5)
        dialog.show(activity.supportFragmentManager, "red_packet")
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isAdded)
        // the count follows the (hidden) text before it
        assertTrue(dialog.binding.tvCount.text.startsWith(StringDecoder.decode(byteArrayOf(), 218) + "5"))

        // Four virtual seconds into a count of 5, the close view is expected to be visible.
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, dialog.binding.closeView.visibility)

        dialog.binding.btnClose.performClick()
        ShadowLooper.idleMainLooper()
        // The close button is expected to send -2 as the result, and to send it only once.
        assertEquals(listOf(-2), results)
        assertTrue(!dialog.isAdded)
    }
}
