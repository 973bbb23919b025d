/*
 * On a view click, reports CLOSE to the fragment's status consumer first, then finishes the
 * fragment's host.
 */
package app.ad.ui.dismiss

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class CloseAdAction(val presenter: UnlockRedPackFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        presenter.statusConsumer.accept(AdStatus.CLOSE)
        UnlockRedPackFragment.finishHost(presenter)
    }
}
