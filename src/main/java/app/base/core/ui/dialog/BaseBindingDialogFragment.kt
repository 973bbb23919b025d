package app.base.core.ui.dialog

import app.base.core.ui.widget.popup.PopDownFragment
import app.base.ui.dialog.binding.BaseBindingDialog

/** The binding dialog with the title resource and page code that its dialogs give. */
abstract class BaseBindingDialogFragment : BaseBindingDialog() {

    open fun getTitleRes(): Int = PopDownFragment.getDefaultTitleRes()

    open fun getPageCode(): Int = 0
}
