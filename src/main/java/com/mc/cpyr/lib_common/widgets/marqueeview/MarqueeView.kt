package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

/**
 * A flipper of text lines: it shows [messages] one after another, each in a view of its own ([createView]); its start
 * (app.ui.marquee.MarqueeStartRunnable) loads the in and out animations, and their listener moves [position] on.
 */
open class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewFlipper(context, attrs) {

    /** The lines shown, in turn. */
    var messages: MutableList<CharSequence> = ArrayList()

    /** The index of the line shown now. */
    var position = 0

    /** Whether an in animation is running. */
    var isAnimStart = false

    /** Whether [animDuration] was set; the animations keep their own duration otherwise. */
    var hasSetAnimDuration = false

    /** The animations' duration (ms), when set. */
    var animDuration = 1000
        set(value) {
            field = value
            hasSetAnimDuration = true
        }

    /** The view of a line: the next of up to three views is used again, or one is made. */
    fun createView(message: CharSequence): View {
        val textView = getChildAt((displayedChild + 1) % 3) as? TextView ?: TextView(context).apply {
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            maxLines = 1
        }
        textView.text = message
        textView.tag = position
        return textView
    }
}
