package com.vellafen.sceneslib.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.model.Consumer
import ui.binding.base.BaseBindingFragment
import ui.binding.base.BaseViewModel

/**
 * A scene's animated page. Once its view is made it runs the scene in three steps, each handing on when its
 * consumer is called: [onSceneStart] (the start animation, the task list shown), [onSceneRun] (the looped
 * animation while the scene's tasks run) and [onSceneEnd] (the closing animation); then it reports the end
 * through [onSceneStateChanged]. A step that is called back more than once hands on once.
 */
abstract class LottieFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSceneStart(step { onSceneRun(step { onSceneEnd(step { onSceneStateChanged(true) }) }) })
    }

    private fun step(next: () -> Unit): Consumer<Boolean> {
        var done = false
        return Consumer {
            if (!done && view != null) {
                done = true
                next()
            }
        }
    }

    open fun onSceneStart(callback: Consumer<Boolean>) {
        callback.accept(true)
    }

    open fun onSceneRun(callback: Consumer<Boolean>) {
        callback.accept(true)
    }

    open fun onSceneEnd(b: Consumer<Boolean>) {
        b.accept(true)
    }

    open fun onSceneStateChanged(start: Boolean) {
    }
}
