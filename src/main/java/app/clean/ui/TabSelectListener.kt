/*
 * Reselecting a tab opens the popup window of its TxTab custom view; selecting or unselecting a
 * tab does nothing.
 */
package app.clean.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // This throws if the tab or its custom view is null, or if the view is not a TxTab.
        val txTab = tab?.customView as TxTab
        txTab.showPopWindow()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
