package app.common.base.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

/**
 * The base dialog (base.dialog.BaseDialogFragment) under the names the video preview dialog uses: its content is the
 * binding that [createBinding] makes, its window style and theme are [getLayoutId] and [getTitleResId].
 */
abstract class BaseDialogFragment : base.dialog.BaseDialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)

    open fun getLayoutId(): Int = STYLE_NO_TITLE

    open fun getTitleResId(): Int = 0

    override fun getDialogStyle(): Int = getLayoutId()

    override fun getDialogTheme(): Int = getTitleResId()

    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)
}
