package app.base.ui.dialog.binding

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Base dialog whose content is the root of the binding that [createBinding] makes; its window gets the width
 * [getDialogWidth] and the background [createBackground]. A choice made in the dialog goes to the fragment result
 * listener registered under the dialog's tag, as [KEY_RESULT].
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

    /** Hands [result] to the listener registered under this dialog's tag. */
    fun setResult(result: Int) {
        parentFragmentManager.setFragmentResult(tag ?: javaClass.name, bundleOf(KEY_RESULT to result))
    }

    fun dispatchChoice(choice: Int) = setResult(choice)

    companion object {
        const val KEY_RESULT = "result"
    }
}
