/*
 * Tab listener that acts only on reselection, showing the tab's popup window; select and unselect
 * do nothing.
 */
package app.clean.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectListener2 : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tabView: TabLayout.Tab?) {
        // Reselect expects the tab to carry a custom view that is a TxTab.
        tabView!!.customView!!.let {
            it as TxTab
            it.showPopWindow()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
