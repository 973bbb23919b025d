/*
 * Reveals the red-packet close view only on the tick equal to totalCount minus one.
 */
package ad.dialog

import android.view.View
import app.libcommon.core.ad.databinding.LotteryRedPacketBinding
class CountdownVisibilityAction constructor(
    @JvmField val owner: BaseBindingDialog<*>,
    @JvmField val totalCount: Long
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A null tick never equals the target, so it is ignored.
        if (p1 as Long? == totalCount - 1) {
            (owner.binding as LotteryRedPacketBinding).closeView.visibility = View.VISIBLE
        }
    }
}
