package app.ui.widget.text.span.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import strings.codec.StringDecoder

/** Text with its keywords drawn in a colour. */
object ResourcesUtil {

    /** [text] with every place of each of [keywords] coloured [color]. */
    @JvmStatic
    fun highlight(text: String, keywords: Array<out String>, color: Int): SpannableString {
        val spannable = SpannableString(text)
        for (keyword in keywords) {
            if (keyword.isEmpty()) continue
            var start = text.indexOf(keyword)
            while (start >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(keyword, start + keyword.length)
            }
        }
        return spannable
    }

    @JvmStatic
    fun highlightKeywords(text: String, keywords: Array<out String>, color: Int): SpannableString =
        highlight(text, keywords, color)

    /** Colours [start]..[end] of [text]. */
    @JvmStatic
    fun setForegroundColor(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        StringDecoder.setColorSpan(color, text, start, end, flags)

    /** Sets the typeface style (bold, italic) of [start]..[end] of [text]. */
    @JvmStatic
    fun setTextStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        StringDecoder.setStyleSpan(style, text, start, end, flags)

    /** [setForegroundColor] under the name the home footer calls. */
    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) =
        setForegroundColor(color, text, start, end, flags)

    /** [setTextStyle] under the name the caton speed card calls. */
    @JvmStatic
    fun setStyle(style: Int, text: Spannable, start: Int, end: Int, flags: Int) = setTextStyle(style, text, start, end, flags)
}
