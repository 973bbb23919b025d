/*
 * Observer that consumes the fragment's pendingTask when a ResultHolder arrives, acting only while
 * ChildFragment.VIDEO is null.
 */
package app.clean.ui

import android.app.Activity
import app.model.state.ResultHolder
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import androidx.lifecycle.Observer

class FragmentObserver<T>(val fragment: VideoCleanFragment) : Observer<T> {
    override fun onChanged(input: T) {
        val result = input as ResultHolder
        if (ChildFragment.VIDEO == null) {
            if (result.result == Activity.RESULT_OK) {
                fragment.pendingTask?.run()
            }
            // pendingTask is cleared whatever the result, so a non-OK result discards the task and
            // a task never runs twice.
            fragment.pendingTask = null
        }
    }
}
