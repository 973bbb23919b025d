/*
 * Click handler that closes the gift dialog: it calls dismiss with the negative-button code, then
 * dismissAllowingStateLoss.
 */
package ad.dialog

import android.content.DialogInterface
import android.view.View

// 结束弹窗的点击监听
class DismissClickListener(@JvmField val dialog: GiftBigDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss(DialogInterface.BUTTON_NEGATIVE)
        dialog.dismissAllowingStateLoss()
    }
}
