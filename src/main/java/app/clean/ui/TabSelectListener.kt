package app.clean.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectListener : TabLayout.ooO0oo {
    override fun oO0oOo00(tab: TabLayout.o00oO0o?) {
        val txTab = tab?.o00ooO00 as TxTab
        txTab.showPopWindow()
    }

    override fun o00OOO(tab: TabLayout.o00oO0o?) {

    }

    override fun ooo0OoO(tab: TabLayout.o00oO0o?) {
    }
}
