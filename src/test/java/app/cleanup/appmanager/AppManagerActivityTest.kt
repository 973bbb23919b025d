package app.cleanup.appmanager

import app.clean.manager.cleanup.R
import app.clean.manager.adapter.TabPagerAdapter
import app.ui.search.AppSizeFragment
import app.ui.search.InstallTimeFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    @Test
    fun showsItsTwoPagesAndHandsTheSearchTextToThem() {
        // onResume asks a system service by a hidden name (a placeholder here), so the page is taken up to onStart
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java).create().start().get()

        assertEquals(2, activity.findViewById<TabLayout>(R.id.tabs).tabCount)
        val pages = (activity.viewPager!!.adapter as TabPagerAdapter).fragments
        assertTrue(pages[0] is InstallTimeFragment && pages[1] is AppSizeFragment)

        activity.searchInput.setText("clock")
        assertEquals("clock", activity.viewModel.searchQuery.value)
        activity.searchCloseButton.performClick()
        assertEquals("", activity.viewModel.searchQuery.value)
    }
}
