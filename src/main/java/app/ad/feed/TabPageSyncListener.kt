/*
 * Keeps a ViewPager2 in step with a TabLayout by moving the pager to the selected tab's position,
 * ignoring reselect and unselect.
 */
package app.ad.feed

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TabPageSyncListener(private var viewPager: ViewPager2) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.apply {
            viewPager.currentItem = position
        }
    }
}
