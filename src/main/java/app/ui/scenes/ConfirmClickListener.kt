/*
 * Turns a confirm tap into a dispatched event that carries the view model's parameters, then
 * reports success to the fragment's callback.
 */
package app.ui.scenes

import android.view.View
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder
import strings.codec.StringDecoder as TextDecoder

class ConfirmClickListener(private val fragment: ScenesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This is a copy, so the added entry never changes the view model's own map.
        val params = fragment.viewModel.paramsMap.toMutableMap()
        params[StringDecoder.decode(byteArrayOf(), 166)] = TextDecoder.decode(byteArrayOf(), 223)
        // undo the chained xor over the bytes, last to first
        ListenerDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 10), params)

        fragment.callback?.onResult(fragment, true)
        // Cleared so that a second tap finds null and reports nothing.
        fragment.callback = null
    }
}
