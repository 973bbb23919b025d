/*
 * Resets the tab's arrow to the downward icon whenever the attached popup closes.
 */
package app.sort.popup

import android.widget.PopupWindow
import app.R
import com.vellafen.module.widget.TxTab

/** 弹窗关闭时将 Tab 箭头恢复为朝下 */
class TabDismissListener(val tab: TxTab) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        // Does nothing when the tab has no arrow view.
        tab.arrowView?.setBackgroundResource(R.drawable.cleanup_icon_arrow_down_white)
    }
}
