/*
 * Converts dp to pixels using the display density.
 */
package app.net.util

import app.di.AppComponentHolder

object DimenUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val ctx = AppComponentHolder.baseAppComponent.context
        val scale: Float = ctx.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds, so 3dp at density 1.5 gives 5.
        val px: Int = (dp * scale + 0.5f).toInt()
        return px
    }
}
