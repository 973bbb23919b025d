package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.toolbar.ToolbarBackClickListener
import app.ui.toolbar.ToolbarRightClickListener

/** The page header: a back button and a right-hand action; a click on either goes to [clickListener]. */
class CommonHeaderToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnHeaderClickListener {
        fun onBackClick()

        fun onActionClick()

        /** The right-hand action, as the toolbar's right-hand view calls it. */
        fun onRightClick() = onActionClick()
    }

    var clickListener: OnHeaderClickListener? = null

    init {
        orientation = HORIZONTAL
        addView(ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_revert)
            setOnClickListener(ToolbarBackClickListener(this@CommonHeaderToolbar))
        })
        addView(TextView(context).apply {
            setOnClickListener(ToolbarRightClickListener(this@CommonHeaderToolbar))
        })
    }
}
