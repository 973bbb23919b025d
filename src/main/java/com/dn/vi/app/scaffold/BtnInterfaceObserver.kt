package com.dn.vi.app.scaffold

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject

/**
 * A fragment's result code as an Observable: [observeResult] shows the fragment (a dialog as a dialog, any other over
 * the activity's content) and emits one code: the one posted ([postResult], [onButtonClick]), or, when the fragment
 * goes, the one set last ([setResult], [setResultCode]; [Activity.RESULT_CANCELED] if none).
 */
class BtnInterfaceObserver(private val fragment: Fragment) {
    private val results = ReplaySubject.createWithSize<Int>(1)

    @Volatile
    private var resultCode = Activity.RESULT_CANCELED

    fun observeResult(manager: FragmentManager, tag: String?, target: Fragment = fragment): Observable<Int> {
        target.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emit(resultCode)
        })
        val transaction = manager.beginTransaction()
        if (target is DialogFragment) transaction.add(target, tag) else transaction.add(android.R.id.content, target, tag)
        transaction.commitAllowingStateLoss()
        return results.take(1)
    }

    fun setResult(code: Int) {
        resultCode = code
    }

    fun setResultCode(code: Int) = setResult(code)

    fun postResult(code: Int) {
        resultCode = code
        if (Looper.myLooper() == Looper.getMainLooper()) emit(code) else Handler(Looper.getMainLooper()).post { emit(code) }
    }

    fun onButtonClick(code: Int) = postResult(code)

    private fun emit(code: Int) {
        if (!results.hasValue()) results.onNext(code)
    }
}
