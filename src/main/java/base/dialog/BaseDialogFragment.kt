/*
 * Subclasses supply the binding and override the getters they need. onCreate applies the style and
 * theme before the dialog exists, onCreateView returns the binding's root, and onStart sizes and
 * flags the window once the dialog is showing.
 */
package base.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Base dialog: its content is the root of the binding that [onCreateView] makes; the style and theme, the window
 * background, size and flags come from the getters below.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogStyle(): Int = STYLE_NO_TITLE

    open fun getDialogTheme(): Int = 0

    // 0: the theme decides
    open fun getDialogWidth(): Int = 0

    open fun getDialogHeight(): Int = 0

    open fun getBackgroundDrawable(): Drawable? = null

    open fun getDialogWindowFlags(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, or the style and theme are not
        // applied.
        setStyle(getDialogStyle(), getDialogTheme())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return onCreateView(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        if (getDialogWidth() != 0 || getDialogHeight() != 0) {
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            // A zero side falls back to WRAP_CONTENT: width 300 and height 0 give setLayout(300,
            // WRAP_CONTENT). With both at 0 the layout is left alone.
            window.setLayout(getDialogWidth().takeIf { it != 0 } ?: wrap, getDialogHeight().takeIf { it != 0 } ?: wrap)
        }
        if (getDialogWindowFlags() != 0) {
            // addFlags adds to the window's flags, so flags set by the theme stay.
            window.addFlags(getDialogWindowFlags())
        }
    }
}
