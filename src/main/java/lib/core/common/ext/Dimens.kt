package lib.core.common.ext

import android.content.Context
import toolkit.ui.metrics.density.DensityUtil

/** [dp] in pixels on [context]'s screen. */
fun dpToPx(context: Context, dp: Int): Int = DensityUtil.dpToPx(context, dp)
