/*
 * Shows a gold amount as text centred in a frame, and keeps the last number set so it can be read
 * back.
 */
package com.mc.cpyr.lib_common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** Shows the user's own gold: the amount in [myselfGold]. */
class MySelfGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val myselfGold: TextView = TextView(context).apply { gravity = Gravity.CENTER }

    var goldNum: Float = 0f
        private set

    init {
        addView(myselfGold, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setGoldNum(gold: Float) {
        goldNum = gold
        // Float's own toString: 12.5f shows as "12.5" and 3f as "3.0".
        myselfGold.text = gold.toString()
    }
}
