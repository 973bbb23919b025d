package app.cleaner.util

import android.text.SpannableString
import app.ui.widget.text.span.util.ResourcesUtil

/** Text with one keyword drawn in a colour, in the form the installation-package clean step calls. */
object ColorUtils {

    fun highlight(text: String, keyword: String, color: Int): SpannableString =
        ResourcesUtil.highlight(text, arrayOf(keyword), color)
}
