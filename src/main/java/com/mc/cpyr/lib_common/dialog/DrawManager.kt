package com.mc.cpyr.lib_common.dialog

import ad.dialog.BaseBindingDialog
import ad.dialog.retryScope
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** Shows a page's prize dialogs one call at a time and hands each one's result code to its callback. */
class DrawManager(private val fragment: Fragment) {
    private val disposables = CompositeDisposable()

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) disposables.clear()
        })
    }

    fun show(dialog: BaseBindingDialog<*>, manager: FragmentManager, tag: String, callback: (Int) -> Unit) {
        disposables.add(dialog.retryScope(manager, tag).subscribe { callback(it) })
    }
}
