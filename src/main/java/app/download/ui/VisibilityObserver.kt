/*
 * Shows the fragment's tip text when StringDecoder.matches accepts the observed value. Otherwise,
 * if the tip text is visible, it hides the tip root.
 */
package app.download.ui

import android.view.View
import strings.codec.StringDecoder as BuilderDecoder
import androidx.lifecycle.Observer as ValueObserver

class VisibilityObserver<T>(private val bindingHolder: NetworkTestFragment) :
    ValueObserver<Any?> {
    override fun onChanged(t: Any?) {
        // t is cast to Boolean?, so any non-Boolean value throws ClassCastException.
        if (BuilderDecoder.matches(byteArrayOf(), 157, t as Boolean?)) {
            NetworkTestFragment.requireBinding(bindingHolder).tipBinding.tipText.visibility = View.VISIBLE
        } else if (NetworkTestFragment.requireBinding(bindingHolder).tipBinding.tipText.visibility == View.VISIBLE) {
            NetworkTestFragment.requireBinding(bindingHolder).tipBinding.root.visibility = View.INVISIBLE
        }

    }


}
