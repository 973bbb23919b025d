package app.tabs.newtab

import androidx.viewpager.widget.ViewPager
import app.tabs.newtab.item.TabItem
import com.google.android.material.tabs.TabLayout

/**
 * Общие методы контейнера вкладок с ViewPager и TabLayout.
 */
interface TabContainer {

    fun getViewPager(): ViewPager

    fun getTabLayout(): TabLayout

    fun getTabItems(): List<TabItem>?

    fun addTab(index: Int, tab: TabItem?)

    fun refresh()
}
