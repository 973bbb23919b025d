package app.route.util

import android.view.View

/**
 * The click helpers of ViewClicks.kt by the calls their callers make (ViewClicks.x(view, ...)): each hands on to
 * the helper's view extension; onSingleClick and onClick are its debounced clicks, setClickListener its debounced
 * listener; debouncedClicks also takes a listener.
 */
object ViewClicks {
    fun debouncedClicks(view: View, block: (View) -> Unit) = view.debouncedClicks(block)

    fun debouncedClicks(view: View, listener: View.OnClickListener) = view.setDebouncedClick(listener)

    fun onSingleClick(view: View, block: (View) -> Unit) = view.debouncedClicks(block)

    fun onClick(view: View, block: (View) -> Unit) = view.debouncedClicks(block)

    fun setDebouncedClick(view: View, listener: View.OnClickListener) = view.setDebouncedClick(listener)

    fun setClickListener(view: View, listener: View.OnClickListener) = view.setDebouncedClick(listener)
}
