/*
 * Sets one span over start to end of a Spannable in place; flags are the Spanned SPAN_ flags,
 * handed straight to setSpan.
 */
package app.text

import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Colours or styles a range of a text. */
object SpanHelper {

    @JvmStatic
    fun applyForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // color is a packed ARGB int.
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }

    @JvmStatic
    fun applyStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        // style is a Typeface style constant, such as Typeface.BOLD.
        text.setSpan(StyleSpan(style), start, end, flags)
    }
}
