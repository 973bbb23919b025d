package app.bootstrap

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData

/** The app proxy's visibility state: the last visibility and its live data, applied to the current activity. */
class ProxyState {
    @JvmField
    var visibilityData: MutableLiveData<Boolean>? = null

    @JvmField
    var lastVisible: Boolean = true

    fun applyVisibility(activity: Activity, visible: Boolean) {
        activity.window?.decorView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
