/*
 * Converts dp to pixels with the application's display metrics; at density 2.0, 60 dp becomes 120
 * px.
 */
package app.anim.fly

import android.util.TypedValue
import app.di.AppComponentHolder

/**
 * 将dp转换为px
 * @param dp 要转换的dp值
 * @return float px值
 */
fun dpToPx(dp: Float): Float {
    val application = AppComponentHolder.baseAppComponent.application()
    val displayMetrics = application.getResources().displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
}
