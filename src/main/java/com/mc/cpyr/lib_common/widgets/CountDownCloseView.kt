package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.common.log.Logger

/**
 * A close button that first counts down ([countDown] seconds in [countDownText]) and then shows [closeView];
 * it is disabled until the count ends.
 */
class CountDownCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val logger: Logger = Logger.getLogger("CountDownCloseView")
    val countDownText: TextView = TextView(context).apply { gravity = Gravity.CENTER }
    val closeView: ImageView = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        visibility = View.GONE
    }
    var countDown: Int = 0

    init {
        addView(countDownText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isEnabled = false
    }
}
