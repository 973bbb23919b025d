/*
 * On a click in the popup scenes fragment, dispatches a decoded event with the view model's
 * parameters, then closes the ad.
 */
package app.ad.splash.viewmodel

import strings.codec.StringDecoder
import android.view.View
import app.bootstrap.ListenerDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class PopupClickListener(
    private val fragment: PopupScenesFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Unmask the event bytes in place before decoding them.
        val event = StringDecoder.decode(byteArrayOf(), 176)

        ListenerDispatcher.dispatchEvent(
            event,
            fragment.viewModel.paramsMap
        )
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives. By then the event has already been dispatched.
        fragment.viewModel.closeAd(fragment.requireActivity())
    }
}
