package app.ui.scenes.preview

import android.view.View
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder

class ClickTrackListener(private val fragment: ScenesPreviewFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val map = fragment.viewModel.getParamsMap().toMutableMap()
        map[StringDecoder.decode(byteArrayOf(), 92)] = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 90)
        // xor-chain decoding of the string bytes
        val bytes = byteArrayOf()
        var index = 16
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (10 xor bytes[0].toInt()).toByte()
        ListenerDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), map)
        val finished = fragment.viewModel.getAdConfig().getConfig().finished
        fragment.visibilityCallback?.onResult(fragment, finished)
        fragment.visibilityCallback = null
    }
}
