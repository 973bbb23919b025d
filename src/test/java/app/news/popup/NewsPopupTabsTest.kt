/*
 * Two checks on popup pages. First, the battery popup's page shows its menu card's title,
 * description and action text, and its dismiss button hands the page back through the callback
 * with true, after which the popup's type reads 2. Second, a FlowStep and a FlowPath stored in a
 * Bundle keep their data across a parcel write and read, as happens when saved state is restored.
 */
package app.news.popup

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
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
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.gg.zz.popup.ui.PopupScenesFragment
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
        // The page added below belongs to this activity, so it sees this same view model, with the
        // popup as its adConfig and a FlowStep as its adParams.
        val model = ViewModelProvider(activity).get(AdViewModel::class.java)
        model.adConfig = popup
        model.adParams = FlowStep(1, false)

        // Both start as null so the assertions after the click show that the callback really ran
        // and what it passed.
        var handedOn: Fragment? = null
        var result: Boolean? = null
        val page = popup.createFragment(ResultCallback { fragment, shown -> handedOn = fragment; result = shown })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Runs the page's posted view setup before its views are read.
        shadowOf(Looper.getMainLooper()).idle()

        val view = page.requireView()
        val card = popup.menuEntry
        // The title only has to begin with the card title, so text appended after it does not fail
        // the check.
        assertTrue(view.findViewById<TextView>(R.id.title_view).text.toString().startsWith(card.title))
        assertEquals(card.description, view.findViewById<TextView>(R.id.desc_view).text.toString())
        assertEquals(card.actionToastBg, view.findViewById<TextView>(R.id.action_button).text.toString())
        val dismiss = view.findViewById<TextView>(R.id.dismiss_button)
        assertEquals(View.VISIBLE, dismiss.visibility)

        // performClick calls the listener synchronously, so the callback values can be read right
        // after it.
        dismiss.performClick()
        assertSame(page, handedOn)
        assertEquals(true, result)
        // The popup's type moves to 2 as a side effect of the dismiss.
        assertEquals(2, popup.type)
    }

    @Test
    fun aPopupPagesFlowStepAndFlowPathKeepTheirDataWhenTheirArgumentsAreRestored() {
        // a flow path of two steps and the first step's popup, as the step factory fills it from the path
        val path = FlowPath("home", "card", listOf("first", "second"))
        val step = FlowStep(1, false).apply {
            stepAdName1 = path.getStepAdName(1)
            from = path.from
            setFlowKey(path.flowKey)
            params = path.param
            cached = true
        }
        // the arguments written to the saved state and read back after the process is recreated
        val arguments = Bundle().apply {
            putParcelable(PopupScenesFragment.KEY_FLOW_STEP, step)
            putSerializable("flow_path", path)
        }
        // The Bundle is written to a parcel and read back from position 0, as the system does with
        // saved state. Without setDataPosition(0), the read would start past the written data.
        val parcel = Parcel.obtain()
        arguments.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The class loader is set so the Bundle can rebuild FlowStep when getParcelable is called.
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = FlowStep::class.java.classLoader }
        parcel.recycle()

        val restoredStep = restored.getParcelable<FlowStep>(PopupScenesFragment.KEY_FLOW_STEP)!!
        assertEquals("home", restoredStep.from)
        assertEquals(step.allParams(), restoredStep.allParams())
        assertEquals("", restoredStep.stepAdName1)
        assertTrue(restoredStep.cached)
        val restoredPath = restored.getSerializable("flow_path") as FlowPath
        assertEquals(path.flowKey, restoredPath.flowKey)
        // getStepPath(2) returns the second list entry, so step numbers are 1-based over the
        // path's list.
        assertEquals("second", restoredPath.getStepPath(2))
    }
}
