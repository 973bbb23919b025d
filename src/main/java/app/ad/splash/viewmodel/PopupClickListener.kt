package app.ad.splash.viewmodel

import android.view.View
import app.bootstrap.ListenerDispatcher
import com.tz.gg.zz.popup.ui.PopupScenesFragment

class PopupClickListener(
    private val fragment: PopupScenesFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Unmask the event bytes in place before decoding them.
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 176).toByte()
        val event = String(bytes, Charsets.UTF_8)

        ListenerDispatcher.dispatchEvent(
            event,
            fragment.viewModel.paramsMap
        )
        fragment.viewModel.closeAd(fragment.requireActivity())
    }
}
