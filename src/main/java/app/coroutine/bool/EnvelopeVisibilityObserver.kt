/*
 * Watches a nullable Boolean, and when the decoder's matches check passes, marks the envelope as
 * shown in the view model and reveals the tip text; otherwise it may hide the content root.
 */
package app.coroutine.bool

import android.view.View
import strings.codec.StringDecoder as BuilderDecoder
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import java.util.Objects
import androidx.lifecycle.Observer as ValueObserver

class EnvelopeVisibilityObserver<T>(private val fragment: EnvelopeTestFragment) : ValueObserver<Any?> {

    override fun onChanged(value: Any?) {
        val enable = BuilderDecoder.matches(byteArrayOf(13, 121), 100, value as Boolean?)
        if (enable) {
            // This flag is only ever set to true here, and a failing check never clears it.
            fragment.viewModel.isEnvelopeShown = true
            Objects.requireNonNull(fragment)
            fragment.binding.contentBinding.tipText.run {
                visibility = View.VISIBLE
            }
        } else if (fragment.binding.contentBinding.tipText.visibility == View.VISIBLE) {
            // hide the whole content layout, not just the tip text
            fragment.binding.contentBinding.root.visibility = View.INVISIBLE
        }
    }
}
