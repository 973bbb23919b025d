/*
 * Resumes a suspended coroutine with the Boolean that ResultCallback delivers, so the caller can
 * await the fragment's result.
 */
package app.ad.splash.viewmodel

import androidx.fragment.app.Fragment
import app.model.ResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FragmentResultCallback<T, O>(
    private val continuation: Continuation<Boolean>
) : ResultCallback<Fragment, Boolean> {

    override fun onResult(key: Fragment, result: Boolean) {
        // Only the result is passed on. The fragment key is ignored.
        continuation.resume(result)
    }
}
