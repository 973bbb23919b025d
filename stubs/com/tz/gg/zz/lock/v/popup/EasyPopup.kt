// Stand-in for the EasyPopup library (zyyoona7's EasyPopup, a PopupWindow builder) that the app ships under the package
// com.tz.gg.zz.lock.v.popup; the library is served by no registry here. It keeps the builder calls the app makes and
// shows the content in a PopupWindow next to its anchor; oO0oOo00, oOoo0oO, o00oO0o and ooO0oo are the shrunk names
// some callers use for OnViewListener, isShowing, showAtAnchorView and dismiss.
package com.tz.gg.zz.lock.v.popup

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

open class EasyPopup {

    /** Called once the content view exists, to set up its views. */
    interface OnViewListener {
        fun initViews(view: View, popup: EasyPopup)
    }

    /** [OnViewListener] under its shrunk name. */
    interface oO0oOo00 : OnViewListener {
        fun oO0oOo00(view: View, popup: EasyPopup)

        override fun initViews(view: View, popup: EasyPopup) = oO0oOo00(view, popup)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    var context: Context? = null
    var contentView: View? = null
    var layoutId: Int = 0
    var isFocusable: Boolean = true
    var isOutsideTouchable: Boolean = true
    var isBackgroundDim: Boolean = false

    /** The content's view listener (the name some callers give it). */
    var onDismissListener: OnViewListener? = null
    var dismissEnableListener: PopupWindow.OnDismissListener? = null
    private var dismissListener: OnDismissListener? = null
    private var popupWindow: PopupWindow? = null

    fun setContentView(context: Context, layoutId: Int): EasyPopup {
        this.context = context
        this.contentView = null
        this.layoutId = layoutId
        return this
    }

    fun setBackgroundDimEnable(dim: Boolean): EasyPopup {
        isBackgroundDim = dim
        return this
    }

    fun setFocusAndOutsideEnable(enable: Boolean): EasyPopup {
        isFocusable = enable
        isOutsideTouchable = enable
        return this
    }

    fun setOnViewListener(listener: OnViewListener): EasyPopup {
        onDismissListener = listener
        return this
    }

    fun setDismissListener(listener: OnDismissListener): EasyPopup {
        dismissListener = listener
        return this
    }

    /** Builds the popup window from the settings. */
    fun apply(): EasyPopup {
        val view = contentView ?: LayoutInflater.from(context).inflate(layoutId, null)
        contentView = view
        val window = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isFocusable = isFocusable
        window.isOutsideTouchable = isOutsideTouchable
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setOnDismissListener {
            setDim(false)
            dismissEnableListener?.onDismiss()
            dismissListener?.onDismiss()
        }
        popupWindow = window
        onDismissListener?.initViews(view, this)
        return this
    }

    val isShowing: Boolean
        get() = popupWindow?.isShowing == true

    fun oOoo0oO(): Boolean = isShowing

    /**
     * Shows the popup by [anchor]: vertical gravity 0 centre, 1 above, 2 below, 3 top edges, 4 bottom edges; horizontal
     * gravity 0 centre, 1 left of, 2 right of, 3 left edges, 4 right edges; then moved by [x], [y].
     */
    @JvmOverloads
    fun showAtAnchorView(anchor: View, vertGravity: Int, horizGravity: Int, x: Int = 0, y: Int = 0) {
        val window = popupWindow ?: apply().popupWindow ?: return
        val view = contentView ?: return
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = view.measuredWidth
        val height = view.measuredHeight
        val offsetY = when (vertGravity) {
            1 -> -(height + anchor.height)
            3 -> -anchor.height
            4 -> -height
            0 -> -(anchor.height + height) / 2
            else -> 0
        }
        val offsetX = when (horizGravity) {
            1 -> -width
            2 -> anchor.width
            4 -> anchor.width - width
            0 -> (anchor.width - width) / 2
            else -> 0
        }
        window.showAsDropDown(anchor, offsetX + x, offsetY + y)
        setDim(true)
    }

    fun o00oO0o(anchor: View, vertGravity: Int, horizGravity: Int) = showAtAnchorView(anchor, vertGravity, horizGravity)

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun ooO0oo() = dismiss()

    private fun setDim(dim: Boolean) {
        if (!isBackgroundDim) return
        val activity = context as? Activity ?: return
        val params = activity.window.attributes
        params.alpha = if (dim) 0.7f else 1f
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = params
    }
}
