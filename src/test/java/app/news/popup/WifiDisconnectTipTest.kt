/*
 * The Wi-Fi disconnect tip's page shows its menu card's title and subtitle and at first reports
 * nothing. Once the FlowStep's delaySeconds plus one second of simulated time has passed, it hands
 * the page to the callback with false. The tip and step are put into the activity's view model
 * before the page is created and added.
 */
package app.news.popup

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.splash.viewmodel.AdViewModel
import app.model.ResultCallback
import app.popup.flow.step.FlowStep
import cn.app.main.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiDisconnectTipTest {

    @Test
    fun theTipShowsItsCardInItsPreviewPageAndHandsItOnOnceItsTimeIsUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        activity.setContentView(FrameLayout(activity).apply { id = android.R.id.content })
        val tip = WifiDisconnectTip()
        val model = ViewModelProvider(activity).get(AdViewModel::class.java)
        model.adConfig = tip
        model.adParams = FlowStep(1, false)

        var handedOn: Fragment? = null
        // Null until the callback runs, which lets the test tell "not yet" apart from a false
        // result.
        var result: Boolean? = null
        val page = tip.createFragment(ResultCallback { fragment, shown -> handedOn = fragment; result = shown })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = page.requireView()
        assertEquals(tip.menuEntry.title, view.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals(tip.menuEntry.description, view.findViewById<TextView>(R.id.subtitle_view).text.toString())
        // Nothing is handed on yet, so handing on waits for the timer rather than happening at
        // once.
        assertNull(result)

        // Advances the looper clock past the step's delay; with delaySeconds of 3, for example,
        // this moves it forward 4 s, so the delayed hand-on is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(model.adParams.delaySeconds + 1L))
        assertSame(page, handedOn)
        // A timed hand-on passes false, unlike the popup's dismiss, which passes true.
        assertEquals(false, result)
    }
}
