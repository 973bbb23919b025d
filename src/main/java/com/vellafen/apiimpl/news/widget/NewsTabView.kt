package com.vellafen.apiimpl.news.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ui.textscale.TextScaleController

/** A news tab's title: a text view whose size follows the app's text size setting through its scale controller. */
class NewsTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    @JvmField
    val textSizeHelper = TextScaleController(this, context, attrs, defStyleAttr)

    init {
        textSizeHelper.attach()
    }
}
