/*
 * Builds a SpannableString in which the first match of each token gets an absolute size in dp.
 * Null tokens and tokens that are not found are skipped. A size of zero or less returns the text
 * unstyled.
 */
package app.net.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.support.span.dispatch.SpanDispatcher

object TextSpans {

    @JvmStatic
    fun createSizedText(text: String, tokens: Array<String?>, textSize: Int): SpannableString {

        val spannable = SpannableString(text)
        if (textSize <= 0) return spannable

        tokens.forEach { token ->
            if (token == null) return@forEach

            // Only the first match is sized: in "a b a", token "a" spans 0 to 1.
            val start = text.indexOf(token)
            if (start < 0) return@forEach

            val end = start + token.length

            spannable.setSpan(
                AbsoluteSizeSpan(textSize, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            applyOptionalSpan(spannable, false, start, end)
        }

        return spannable
    }

    @Suppress("KotlinConstantConditions")
    @JvmStatic
    fun applyOptionalSpan(
        spannable: SpannableString,
        enabled: Boolean,
        start: Int,
        end: Int
    ) {
        // Returns when disabled. Otherwise it passes the same range and exclusive flag to
        // SpanDispatcher.
        if (!enabled) return

        SpanDispatcher.dispatch(
            1,
            spannable,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
