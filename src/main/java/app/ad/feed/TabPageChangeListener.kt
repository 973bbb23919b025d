package app.ad.feed

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import oo0O00.oO0oOo00.oO0oOo00.ooO0oo.o00ooO00_2

class TabPageChangeListener(var tabLayout: TabLayout, val listener: o00ooO00_2<Int>) : ViewPager2.OnPageChangeCallback() {
    var previousState = 0
    var state = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        tabLayout.setScrollPosition(position, positionOffset, state != 2 || previousState == 1, state != 2 || previousState != 0)
    }

    override fun onPageScrollStateChanged(state: Int) {
        previousState = this.state
        this.state = state
    }

    override fun onPageSelected(position: Int) {
        tabLayout.getTabAt(position)?.select()
        listener.accept(position)
    }

}
