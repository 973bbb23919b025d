/*
 * Click listener that records result -2 on any binding dialog and then dismisses it, allowing
 * state loss.
 */
package ad.dialog

import android.view.View

class SecondDialogDismissClickListener(private val dialog: BaseBindingDialog<*>) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
