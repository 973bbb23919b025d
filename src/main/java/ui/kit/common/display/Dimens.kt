package ui.kit.common.display

import android.content.Context
import toolkit.ui.metrics.density.DensityUtil

/** Dimensions in dp as pixels, by the context's display density (the app's DensityUtil). */
object Dimens {
    @JvmStatic
    fun dp(context: Context, dp: Int): Int = DensityUtil.dp2px(context, dp)
}
