package app.core.ui.common.util

import androidx.core.content.ContextCompat
import app.di.AppComponentHolder

object ColorUtils {

    /** The colour value of a colour resource. */
    @JvmStatic
    fun resolveColor(colorRes: Int): Int = ContextCompat.getColor(AppComponentHolder.baseAppComponent.context(), colorRes)
}
