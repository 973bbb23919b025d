package app.base.ui.dialog.binding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * Base dialog whose content is the root of the binding that [createBinding] makes; its window gets the width
 * [getDialogWidth] and the background [createBackground].
 */
abstract class BaseBindingDialog : DialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    // 0: the theme decides
    open fun getDialogWidth(): Int = 0

    open fun createBackground(): Drawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBinding(inflater, container).root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        createBackground()?.let { window.setBackgroundDrawable(it) }
        if (getDialogWidth() != 0) {
            window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
