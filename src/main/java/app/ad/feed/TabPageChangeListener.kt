/*
 * Keeps a TabLayout in step with a ViewPager2: scroll offsets move the tab indicator, and a page
 * selection selects the matching tab and passes its position to the consumer.
 */
package app.ad.feed

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import io.reactivex.rxjava3.functions.Consumer

class TabPageChangeListener(var tabLayout: TabLayout, val listener: Consumer<Int>) : ViewPager2.OnPageChangeCallback() {
    var previousState = 0
    var state = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ViewPager2 states are 0 idle, 1 dragging, 2 settling. Settling after a drag updates text
        // and indicator, settling from idle updates neither, and settling after settling moves
        // only the indicator.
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
