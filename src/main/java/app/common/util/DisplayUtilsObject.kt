package app.common.util

import android.text.SpannableStringBuilder

/** The display helpers of this package (DisplayUtils.kt) under the object form the junk summary calls them by. */
object DisplayUtils {
    fun colorText(text: String, color: Int): SpannableStringBuilder = app.common.util.colorText(text, color)

    fun getFreeSpacePercent(): String = app.common.util.getFreeSpacePercent()
}
