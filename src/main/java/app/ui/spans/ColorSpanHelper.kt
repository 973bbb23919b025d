package app.ui.spans

import android.text.SpannableStringBuilder
import app.common.util.colorText as coloured

/** Colours a text for the guide and confirm dialogs' messages: the app's colorText under the helper form they call. */
class ColorSpanHelper {
    fun colorText(text: String, color: Int): SpannableStringBuilder = coloured(text, color)
}
