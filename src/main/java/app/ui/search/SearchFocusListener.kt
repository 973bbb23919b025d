/*
 * Widens the search field when it is focused, animating an integer for 400 ms from 120 dp to 333
 * dp in pixels. Each update goes to CacheInfo, and the listener passed to AnimationEndListener
 * then hides the middle layout and search button and shows the close button.
 */
package app.ui.search

import android.animation.ValueAnimator
import android.view.View
import app.di.AppComponentHolder
import app.cleanup.appmanager.AppManagerActivity
import strings.codec.StringDecoder as CallBridge

class SearchFocusListener(private val owner: AppManagerActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (owner.searchInput.isFocused) {
            // Runs once the search field has finished expanding.
            val onExpanded = {
                owner.middleLayout.visibility = View.GONE
                owner.searchButton.visibility = View.GONE
                owner.searchCloseButton.visibility = View.VISIBLE
            }

            // Multiplying by the density and adding 0.5 before truncating rounds dp to whole
            // pixels, e.g. density 2.0 gives 240 here and 666 for the end width.
            val startWidth = (CallBridge.displayMetrics(byteArrayOf(), 214, AppComponentHolder.baseAppComponent.appContext().resources).density * 120f + 0.5f).toInt()
            val toWidth = (CallBridge.displayMetrics(byteArrayOf(), 214, AppComponentHolder.baseAppComponent.appContext().resources).density * 333f + 0.5f).toInt()

            ValueAnimator.ofInt(startWidth, toWidth)
                .setDuration(400)
                .also { it.addUpdateListener(CacheInfo(owner)) }
                .apply { addListener(AnimationEndListener(onExpanded)) }
                .start()
        }
    }

}
