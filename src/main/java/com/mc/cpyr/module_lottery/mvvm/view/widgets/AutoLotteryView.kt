/*
 * A horizontal row built in code, holding a count text followed by a switch. Callers push the
 * count and the switch state in, and receive the user's toggles through the listener they set.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/** The dial's draws-left count and its auto-draw switch. */
class AutoLotteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private val numView = TextView(context)
    private val switchView = Switch(context)

    init {
        orientation = HORIZONTAL
        addView(numView)
        addView(switchView)
    }

    fun setAutoNum(num: Int) {
        numView.text = num.toString()
    }

    fun setAutoLottery(auto: Boolean) {
        // When a listener is set and the state actually changes, CompoundButton calls it for this
        // change made in code too.
        switchView.isChecked = auto
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Passing null removes the listener.
        switchView.setOnCheckedChangeListener(listener)
    }
}
