package app.news.popup

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.splash.viewmodel.AdViewModel
import app.model.ResultCallback
import app.popup.flow.step.FlowStep
import cn.app.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsPopupTabsTest {

    @Test
    fun theBatteryDrainPopupShowsItsCardInTheBatteryPageAndItsDismissHandsOnTheSecondChoice() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        activity.setContentView(FrameLayout(activity).apply { id = android.R.id.content })
        val popup = NewsPopupTabs()
        val model = ViewModelProvider(activity).get(AdViewModel::class.java)
        model.adConfig = popup
        model.adParams = FlowStep(1, false)

        var handedOn: Fragment? = null
        var result: Boolean? = null
        val page = popup.createFragment(ResultCallback { fragment, shown -> handedOn = fragment; result = shown })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val view = page.requireView()
        val card = popup.menuEntry
        assertTrue(view.findViewById<TextView>(R.id.title_view).text.toString().startsWith(card.title))
        assertEquals(card.description, view.findViewById<TextView>(R.id.desc_view).text.toString())
        assertEquals(card.actionToastBg, view.findViewById<TextView>(R.id.action_button).text.toString())
        val dismiss = view.findViewById<TextView>(R.id.dismiss_button)
        assertEquals(View.VISIBLE, dismiss.visibility)

        dismiss.performClick()
        assertSame(page, handedOn)
        assertEquals(true, result)
        assertEquals(2, popup.type)
    }
}
