/*
 * Keeps the activity's current position in step with the pager and starts the activity's scoped
 * work again on every page selection.
 */
package app.gallery.preview

import androidx.viewpager2.widget.ViewPager2
import app.gallery.preview2.PreviewActivity

class PagerPageListener(private val activity: PreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // 页面切换后触发
        activity.position = position
        activity.launchInScope()
    }
}
