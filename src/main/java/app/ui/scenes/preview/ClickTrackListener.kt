/*
 * When the action button is clicked, copies the view model's parameter map and adds one decoded
 * entry. It dispatches that map as an event under a decoded name, then passes the ad config's
 * finished flag to the fragment's callback and clears it.
 */
package app.ui.scenes.preview

import android.view.View
import app.bootstrap.ListenerDispatcher
import strings.codec.StringDecoder

class ClickTrackListener(private val fragment: ScenesPreviewFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val map = fragment.viewModel.getParamsMap().toMutableMap()
        map[StringDecoder.decode(byteArrayOf(), 92)] = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 90)
        // xor-chain decoding of the string bytes
        ListenerDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 10), map)
        val finished = fragment.viewModel.getAdConfig().getConfig().finished
        fragment.visibilityCallback?.onResult(fragment, finished)
        // The countdown in the fragment also reads and nulls this callback, so the result is
        // delivered only once.
        fragment.visibilityCallback = null
    }
}
