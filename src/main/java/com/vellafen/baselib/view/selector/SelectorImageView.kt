package com.vellafen.baselib.view.selector

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** The image buttons of the home header's title bar (settings, reminder): an image view. */
open class SelectorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr)
