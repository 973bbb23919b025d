package app.scenes.click

import strings.codec.StringDecoder
import android.view.View
import app.bootstrap.ListenerDispatcher as Analytics

/**
 * On click, reports a result to the fragment's callback, closes the page, then sends an analytics
 * event built from a copy of the view cache.
 */
class ActionClickListener(val owner: BatterySceneFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.resultCallback?.onResult(owner, true, 1)
        // Clearing the callback stops a second click from delivering the result again.
        owner.resultCallback = null
        owner.viewModel.pageController().close()
        // The copy leaves viewCache unchanged when the entry is added.
        val data: MutableMap<String, Any> = owner.viewModel.viewCache.toMutableMap()
        data[o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 43)] =
            oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 156)
        // De-obfuscate the bytes in place: each byte is XORed with the one before it
        Analytics.dispatchEvent(StringDecoder.decode(byteArrayOf(), 10), data)
    }
}
