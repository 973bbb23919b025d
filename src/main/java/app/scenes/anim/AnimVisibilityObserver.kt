package app.scenes.anim

import android.view.View
import strings.codec.StringDecoder as StringTools
import oOOO0O0.oO00oO0o.ooOoo000_2

class AnimVisibilityObserver<T>(val fragment: ScenesAnimFragment) : ooOoo000_2 {
    override fun onChanged(value: Any?) {
        if (StringTools.checkFlag(byteArrayOf(), 87, value as Boolean?)) {
            fragment.requireBinding().headerLayout.statusText.visibility = View.VISIBLE
        } else {
            if (fragment.requireBinding().headerLayout.statusText.visibility == View.VISIBLE) {
                fragment.requireBinding().headerLayout.oO0oO0oO.visibility = View.INVISIBLE
            }
        }
    }
}
