package app.support.span.dispatch

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan

/** Sets a span of the given kind over a range of a text (kind 1: bold). */
object SpanDispatcher {

    @JvmStatic
    fun dispatch(kind: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        when (kind) {
            1 -> text.setSpan(StyleSpan(Typeface.BOLD), start, end, flags)
        }
    }
}
