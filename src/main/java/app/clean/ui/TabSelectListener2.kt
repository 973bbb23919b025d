package app.clean.ui

import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab

class TabSelectListener2 : TabLayout.ooO0oo {
    override fun o00OOO(tab: TabLayout.o00oO0o?) {

    }

    override fun oO0oOo00(tabView: TabLayout.o00oO0o?) {
        tabView!!.o00ooO00!!.let {
            it as TxTab
            it.showPopWindow()
        }
    }

    override fun ooo0OoO(tab: TabLayout.o00oO0o?) {
    }
}
