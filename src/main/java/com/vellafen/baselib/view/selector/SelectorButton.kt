/*
 * Button that dims to 0.8 alpha while pressed or selected and returns to full opacity otherwise.
 * Both overrides write alpha, so whichever of setPressed or setSelected ran last decides it.
 */
package com.vellafen.baselib.view.selector

import android.content.Context

import androidx.appcompat.widget.AppCompatButton

class SelectorButton : AppCompatButton {

    constructor(context: Context) : super(context, null, 0)

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        this.alpha = if (pressed) {
            0.8f
        } else {
            1.0f
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        this.alpha = if (selected) {
            0.8f
        } else {
            1.0f
        }
    }
}
