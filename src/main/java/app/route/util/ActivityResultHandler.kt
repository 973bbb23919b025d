/*
 * Maps an activity result to a boolean for the callback, retrying through the RefreshFragment
 * dialog on failure.
 */
package app.route.util

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.model.Consumer

// Reports success on RESULT_OK, otherwise shows the dialog again until two attempts have failed
class ActivityResultHandler(
    private val callback: Consumer<Boolean>,
    private val activity: FragmentActivity
) : (Any?) -> Unit {
    override fun invoke(activityResult: Any?) {
        val resultCode = activityResult as Int?
        if (resultCode != null && resultCode == Activity.RESULT_OK) {
            callback.accept(true)
        } else {
            val fragment = RefreshFragment.getInstance()
            // retryCount lives on RefreshFragment and is not reset here: starting from 0, the
            // first failure makes it 1 and re-shows the dialog, and the second makes it 2 and
            // reports false.
            RefreshFragment.retryCount += 1
            
            if (RefreshFragment.retryCount >= 2) {
                callback.accept(false)
            } else {
                fragment.show(activity, callback)
            }
        }
    }
}
