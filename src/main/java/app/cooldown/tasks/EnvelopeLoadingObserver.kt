/*
 * Reacts to a nullable Boolean from a lifecycle observable by toggling the holder fragment's tip
 * text and content layout.
 */
package app.cooldown.tasks

import android.view.View
import strings.codec.StringDecoder as BuilderDecoder
import androidx.lifecycle.Observer as ValueObserver

class EnvelopeLoadingObserver<T>(private val holder: CoolDownFragment) : ValueObserver<Any?> {

    override fun onChanged(value: Any?) {
        // A non-null value that is not a Boolean throws ClassCastException here, while null still
        // reaches matches as a Boolean?.
        if (BuilderDecoder.matches(byteArrayOf(), 152, value as Boolean?)) {
            holder.binding.contentBinding.tipText.visibility = View.VISIBLE
        } else if (holder.binding.contentBinding.tipText.visibility == View.VISIBLE) {
            // hide the whole content layout, not just the tip text
            holder.binding.contentBinding.root.visibility = View.INVISIBLE
        }
    }
}
