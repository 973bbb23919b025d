package app.common.util.base.ui.dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/** Sizes of the app's page layouts in pixels. */
object LayoutMetrics {
    /** The side padding of a page's content: 16dp. */
    @JvmStatic
    fun sidePadding(): Int = (16 * Resources.getSystem().displayMetrics.density).roundToInt()
}
