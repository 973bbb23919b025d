/*
 * Draws a one-pixel solid line that fills its bounds. It is one pixel high for a vertical list and
 * one pixel wide otherwise.
 */
package app.base.ui.core.common.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/** A one-pixel divider of one [color], across a vertical list or down a horizontal one. */
class ColorDividerDrawable(private val orientation: Int) : Drawable() {
    private val paint = Paint()

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            // Redraws with the new colour.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    /**
     * -1 means no intrinsic size, so the line spans the width it is given. Any orientation other
     * than VERTICAL is treated as horizontal.
     */
    override fun getIntrinsicHeight(): Int = if (orientation == RecyclerView.VERTICAL) 1 else -1

    override fun getIntrinsicWidth(): Int = if (orientation == RecyclerView.VERTICAL) -1 else 1

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported translucent, as the colour may carry alpha.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
