package app.clean.ui

import android.app.Activity
import app.model.state.ResultHolder
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import oOOO0O0.oO00oO0o.ooOoo000_2

class FragmentObserver<T>(val fragment: VideoCleanFragment) : ooOoo000_2<T> {
    override fun onChanged(input: T) {
        val result = input as ResultHolder
        if (ChildFragment.VIDEO == null) {
            if (result.result == Activity.RESULT_OK) {
                fragment.pendingTask?.invoke()
            }
            fragment.pendingTask = null
        }
    }
}
