package app.net.wifi.support.text

import androidx.core.text.HtmlCompat

/** Text helpers of the list rows. */
object ColorUtils {
    object AnimationHelper {
        object TextFormatter {
            /** The text with its markup (colours, bold) applied. */
            fun format(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}
