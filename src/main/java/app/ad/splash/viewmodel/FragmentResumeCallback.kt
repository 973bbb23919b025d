package app.ad.splash.viewmodel

import androidx.fragment.app.Fragment
import app.model.ResultCallback
import kotlin.coroutines.Continuation

/**
 * Generic callback that forwards the Boolean of a (Fragment, Boolean) result to a Continuation.
 */
internal class FragmentResumeCallback<T : Any?, O : Any?>(
    private val continuation: Continuation<Boolean>
) : ResultCallback<Any?, Any?> {

    override fun onResult(fragment: Any?, resumed: Any?) {
        fragment as Fragment
        resumed as Boolean
        continuation.resumeWith(Result.success(resumed))
    }
}
