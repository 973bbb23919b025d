/*
 * On click, sets the lottery dialog's result to -2 and dismisses it, even after its state has been
 * saved.
 */
package ad.dialog

import android.view.View

class DialogDismissClickListener(private val dialog: LotterySucFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
