/*
 * Forwards a click on a floating money view to its listener, passing the view, its positionTag,
 * its money value and true.
 */
package app.ui.suspense

import android.view.View
import com.mc.cpyr.lib_common.widgets.suspense.SuspenseMoneyView

class SuspenseMoneyClickListener(private val suspenseMoneyView: SuspenseMoneyView) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (suspenseMoneyView.listener != null) {
            suspenseMoneyView.listener?.onMoneyClick(
                suspenseMoneyView,
                suspenseMoneyView.positionTag,
                suspenseMoneyView.money,
                true
            )
        }
    }

}
