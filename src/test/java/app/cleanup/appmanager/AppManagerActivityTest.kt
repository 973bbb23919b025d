package app.cleanup.appmanager

import android.os.Looper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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

    @Test
    fun theInstallTimePageThatStartsAgainListensForAppChangesOnce() {
        // the pages are made once the pager is laid out in a shown window; then the user leaves and comes back
        val controller = Robolectric.buildActivity(AppManagerActivity::class.java).create().start().visible()
        shadowOf(Looper.getMainLooper()).idle()
        controller.stop().start()

        val receivers = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
            .count { it.broadcastReceiver is InstallTimeFragment.PackageReceiver }
        assertEquals(1, receivers)
    }
}
