/*
 * Shows the header's status text when StringTools.checkFlag accepts the observed value, and hides
 * it otherwise.
 */
package app.scenes.anim

import android.view.View
import strings.codec.StringDecoder as StringTools
import androidx.lifecycle.Observer

class AnimVisibilityObserver<T>(val fragment: ScenesAnimFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (StringTools.checkFlag(byteArrayOf(), 87, value as Boolean?)) {
            fragment.requireBinding().headerLayout.statusText.visibility = View.VISIBLE
        } else {
            // Only a visible label is set to INVISIBLE, so a GONE label stays GONE.
            if (fragment.requireBinding().headerLayout.statusText.visibility == View.VISIBLE) {
                fragment.requireBinding().headerLayout.statusText.visibility = View.INVISIBLE
            }
        }
    }
}
