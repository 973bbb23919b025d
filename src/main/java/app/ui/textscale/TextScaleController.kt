/*
 * Scales a TextView's font by a shared observable factor: the constructor fixes a base size in
 * pixels, and after attach each emitted factor sets the view to base times factor. attach ties the
 * observer to a FragmentActivity found as the view's context or one ContextWrapper level below it.
 */
package app.ui.textscale

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import androidx.lifecycle.Observer

import app.ui.core.common.settings.text.TextScaleSettings
import app.ui.core.widget.R

class TextScaleController(
    @JvmField val textView: TextView,
    context: Context,
    attr: AttributeSet?,
    defStyleAttr: Int
) {
    @JvmField var baseTextSize = 1f
    @JvmField var textScale = 1f
    /**
     * 0 is TypedValue.COMPLEX_UNIT_PX, matching getDimension and textSize, which both return
     * pixels.
     */
    @JvmField var textSizeUnit: Int

    init {
        val typedArray = context.obtainStyledAttributes(
            attr, R.styleable.TextScale, defStyleAttr, 0
        )
        baseTextSize = typedArray.getDimension(R.styleable.TextScale_android_textSize, 0f)
        textSizeUnit = 0
        typedArray.recycle()
        // A missing attribute reads as 0, so the view's current size becomes the base.
        if (baseTextSize < 1f) {
            baseTextSize = textView.textSize
        }
    }

    fun attach() {
        // Bind to the hosting activity's lifecycle when there is one, otherwise observe forever.
        val owner = when (val context = textView.context) {
            is FragmentActivity -> context
            is ContextWrapper -> {
                val baseContext = context.baseContext
                if (baseContext is FragmentActivity) baseContext else null
            }
            else -> null
        }
        if (owner != null) {
            TextScaleSettings.getInstance().getTextScale().observe(owner, scaleLiveData)
        } else {
            TextScaleSettings.getInstance().getTextScale().observeForever(scaleLiveData)
        }
    }

    private val scaleLiveData = object : Observer<Float> {
        override fun onChanged(factor: Float) {
            textScale = factor
            // Always scales from the unchanged base, so factors never compound: a 40px base with
            // factor 1.5 gives 60px, and a later factor of 1 gives 40px again.
            textView.setTextSize(textSizeUnit, baseTextSize * textScale)
        }
    }

    private companion object {
        init {
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 184)
        }
    }
}
