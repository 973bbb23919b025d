/*
 * Converts dp to pixels for a context through DensityUtil.
 */
package base.ext

import android.content.Context
import toolkit.ui.metrics.density.DensityUtil

fun Context.dp2px(dp: Int): Int = DensityUtil.dp2px(this, dp)
