/*
 * Draws a flat divider whose intrinsic width and height are both its size, so a list decoration
 * can use either as the thickness. Setting the color or the drawable invalidates it, so the next
 * draw shows the change.
 */
package app.core.common.lib.base.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A list divider [size] pixels thick (its intrinsic width and height): it fills its bounds with [color], or draws
 * [drawable] there when one is set.
 */
class DividerDrawable(private val size: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidateSelf()
        }

    var drawable: Drawable? = null
        set(value) {
            field = value
            invalidateSelf()
        }

    init {
        // Starts fully transparent, so a divider with neither a color nor a drawable set draws
        // nothing visible.
        paint.color = 0
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun draw(canvas: Canvas) {
        val inner = drawable
        if (inner != null) {
            // The inner drawable is stretched to this divider's bounds on every draw.
            inner.bounds = bounds
            inner.draw(canvas)
        } else {
            canvas.drawRect(bounds, paint)
        }
    }

    /**
     * Alpha and the color filter reach only the paint; a set drawable draws without them.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
