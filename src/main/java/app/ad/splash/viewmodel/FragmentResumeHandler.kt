package app.ad.splash.viewmodel

import androidx.fragment.app.Fragment
import app.model.ResultCallback
import kotlin.coroutines.Continuation

/**
 * Callback that resumes a Continuation with the Boolean result reported for a fragment.
 */
class FragmentResumeHandler<T, O>(
    private val continuation: Continuation<Boolean>
) : ResultCallback<Any?, Any?> {

    override fun onResult(fragment: Any?, resultValue: Any?) {
        fragment as Fragment
        resultValue as Boolean
        continuation.resumeWith(Result.success(resultValue))
    }
}
