/*
 * When run, sets the award dialog's result to -2 and dismisses it, tolerating state loss.
 */
package ad.dialog

class DismissRunnable(private val dialog: AwardDialogFragment) : Runnable {
    override fun run() {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
