package app.ad.splash.viewmodel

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
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 3).toByte()
        ListenerDispatcher.dispatchEvent(
            String(bytes, Charsets.UTF_8),
            fragment.viewModel.paramsMap
        )

        val viewModel = fragment.viewModel
        viewModel.closeAd(fragment.requireActivity())
    }
}
