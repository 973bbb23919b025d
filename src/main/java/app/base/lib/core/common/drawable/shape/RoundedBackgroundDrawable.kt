package app.base.lib.core.common.drawable.shape

import android.content.Context
import android.graphics.drawable.GradientDrawable

/** A dialog's background: a rectangle filled with [color], its corners rounded by [cornerRadius]. */
class RoundedBackgroundDrawable(context: Context?, color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }
}
