// Stand-in for the guide overlay library (com.mc.cpyr.guide: a dimmed mask over an activity with one view highlighted
// and hint pieces beside it), which is not served: the builder in the two forms the news guide calls it, a mask with a
// rounded hole at the target, the pieces placed by their anchor side, fit and offsets, and the target, outside and
// visibility callbacks.
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.dialog.base.listener.CheckedChangeListener
import app.ui.dialog.base.listener.DialogCallback
import o00ooO00.oOo00Ooo.oO0oOo00.o00OOO.oO0oOo00.oO0oOo00 as Component

class Guide internal constructor(
    private val configuration: Configuration,
    private val components: List<Component>,
) {
    private var mask: MaskView? = null

    /** Shows the mask over [activity]'s window; a guide shows once at a time. */
    fun show(activity: Activity) {
        if (mask != null) return
        val target = configuration.targetView ?: return
        val decor = activity.window.decorView as ViewGroup
        val view = MaskView(activity, configuration, holeOf(target, decor))
        view.setOnClickListener { clicked ->
            configuration.targetClickListener?.onCheckedChanged(clicked, false)
            if (configuration.outsideTouchable) dismiss()
        }
        val targetArea = View(activity)
        targetArea.setOnClickListener {
            configuration.targetClickListener?.onCheckedChanged(target, true)
            if (configuration.autoDismiss) dismiss()
        }
        view.addView(targetArea, placed(view.hole.width().toInt(), view.hole.height().toInt(), view.hole.left, view.hole.top))
        val inflater = LayoutInflater.from(activity)
        val density = activity.resources.displayMetrics.density
        for (component in components) {
            val piece = component.ooO0oo(inflater)
            piece.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val x = pieceX(component, piece.measuredWidth, view.hole) + component.ooo0OoO() * density
            val y = pieceY(component, piece.measuredHeight, view.hole) + component.o00OOO() * density
            view.addView(piece, placed(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, x, y))
        }
        decor.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = view
        configuration.visibilityListener?.onConfirm()
    }

    /** Removes the mask, if it shows. */
    fun dismiss() {
        val view = mask ?: return
        mask = null
        (view.parent as? ViewGroup)?.removeView(view)
        configuration.visibilityListener?.onDismiss()
    }

    private fun holeOf(target: View, decor: View): RectF {
        val targetAt = IntArray(2)
        val decorAt = IntArray(2)
        target.getLocationInWindow(targetAt)
        decor.getLocationInWindow(decorAt)
        val left = (targetAt[0] - decorAt[0] - configuration.padding).toFloat()
        val top = (targetAt[1] - decorAt[1] - configuration.padding).toFloat()
        return RectF(left, top, left + target.width + 2 * configuration.padding, top + target.height + 2 * configuration.padding)
    }

    private fun placed(width: Int, height: Int, x: Float, y: Float) = FrameLayout.LayoutParams(width, height).apply {
        leftMargin = x.toInt()
        topMargin = y.toInt()
    }

    // Anchor sides: 1 left, 2 top, 3 right, 4 bottom, 5 over the target; fits: 16 start, 32 end, 48 centre.
    private fun pieceX(component: Component, width: Int, hole: RectF): Float = when (component.oO0oOo00()) {
        ANCHOR_LEFT -> hole.left - width
        ANCHOR_RIGHT -> hole.right
        else -> along(component.o00ooO00(), hole.left, hole.right, width)
    }

    private fun pieceY(component: Component, height: Int, hole: RectF): Float = when (component.oO0oOo00()) {
        ANCHOR_TOP -> hole.top - height
        ANCHOR_BOTTOM -> hole.bottom
        else -> along(component.o00ooO00(), hole.top, hole.bottom, height)
    }

    private fun along(fit: Int, start: Float, end: Float, size: Int): Float = when (fit) {
        FIT_START -> start
        FIT_END -> end - size
        else -> (start + end - size) / 2
    }

    /** The guide's settings, as the builder sets them. */
    class Configuration {
        var targetView: View? = null
        var alpha: Int = 255
        var corner: Int = 0
        var padding: Int = 0
        var overlayTarget: Boolean = false
        var outsideTouchable: Boolean = true
        var autoDismiss: Boolean = true
        var visibilityListener: DialogCallback? = null
        var targetClickListener: CheckedChangeListener? = null
    }

    class Builder {
        val configuration = Configuration()
        private val components = ArrayList<Component>()

        fun setTargetView(view: View) = apply { configuration.targetView = view }
        fun setAlpha(alpha: Int) = apply { configuration.alpha = alpha }
        fun setHighTargetCorner(corner: Int) = apply { configuration.corner = corner }
        fun setHighlightCorner(corner: Int) = setHighTargetCorner(corner)
        fun setHighTargetPadding(padding: Int) = apply { configuration.padding = padding }
        fun setHighlightPadding(padding: Int) = setHighTargetPadding(padding)
        fun setOutsideTouchable(touchable: Boolean) = apply { configuration.outsideTouchable = touchable }
        fun setAutoDismiss(autoDismiss: Boolean) = apply { configuration.autoDismiss = autoDismiss }
        fun setOnVisibilityChangedListener(listener: DialogCallback) = apply { configuration.visibilityListener = listener }
        fun setOnTargetClickListener(listener: CheckedChangeListener) = apply { configuration.targetClickListener = listener }
        fun setTargetClickHandler(listener: CheckedChangeListener) = setOnTargetClickListener(listener)
        fun addComponent(component: Component) = apply { components.add(component) }
        fun createGuide(activity: Activity): Guide = Guide(configuration, ArrayList(components))
        fun build(activity: Activity): Guide = createGuide(activity)
    }

    /** The dimmed mask with a rounded hole at the target. */
    @SuppressLint("ViewConstructor")
    private class MaskView(context: Context, private val configuration: Configuration, val hole: RectF) :
        FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(configuration.alpha, 0, 0, 0) }

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            val path = Path()
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            val corner = configuration.corner.toFloat()
            path.addRoundRect(hole, corner, corner, Path.Direction.CW)
            canvas.drawPath(path, paint)
        }
    }

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val FIT_START = 16
        const val FIT_END = 32
    }
}
