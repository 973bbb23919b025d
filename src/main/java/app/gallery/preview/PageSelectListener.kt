/*
 * When a pager page is selected, a type value is written onto the owning activity: page 0 gets one
 * value and every other page gets another. Scroll callbacks do nothing.
 */
package app.gallery.preview

import androidx.viewpager.widget.ViewPager
import gallery.recycled.RecycledActivity

class PageSelectListener(private val owner: RecycledActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        owner.type = if (position == 0) oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 39)
        else o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 140)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
