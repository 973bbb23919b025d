package app.ui.scenes

import android.view.View
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

class ConfirmClickListener(private val fragment: ScenesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val params = fragment.viewModel.paramsMap.toMutableMap()
        params[StringDecoder.decode(byteArrayOf(), 166)] = TextDecoder.decode(byteArrayOf(), 223)
        // undo the chained xor over the bytes, last to first
        val bytes = byteArrayOf()
        var index = 16
        while (index >= 1) {
            bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            index--
        }
        bytes[0] = (10 xor bytes[0].toInt()).toByte()
        ListenerDispatcher.dispatchEvent(String(bytes), params)

        fragment.callback?.onResult(fragment, true)
        fragment.callback = null
    }
}
