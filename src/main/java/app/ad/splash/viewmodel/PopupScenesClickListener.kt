package app.ad.splash.viewmodel

import strings.codec.StringDecoder
import android.view.View
import app.bootstrap.ListenerDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

/**
 * Dispatches a click event and closes the popup ad on click.
 */
class PopupScenesClickListener(
    private val fragment: PopupScenesFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Decode the obfuscated event name bytes in place.
        ListenerDispatcher.dispatchEvent(
            StringDecoder.decode(byteArrayOf(), 3),
            fragment.viewModel.paramsMap
        )

        val viewModel = fragment.viewModel
        viewModel.closeAd(fragment.requireActivity())
    }
}
