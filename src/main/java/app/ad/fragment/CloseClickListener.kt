/*
 * Close-button handler that reports CLOSE to the owner's status callback before dismissHost runs.
 */
package app.ad.fragment

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseClickListener(
    private val owner: AdContainerFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.statusCallback.accept(AdStatus.CLOSE)
        owner.dismissHost()
    }
}
