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
 * through [onSceneStateChanged]. A step that is called back more than once hands on once. Before the first step
 * comes the page's entrance animation ([onAnimStart]), which hands on when it exits. The page's binding and view
 * model are of the types the page names.
 */
abstract class LottieFragment<B : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<B, VM>() {

    /** Told the scene's end (the scene page's container waits on it). */
    var callback: Consumer<Boolean>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onAnimStart(step { onSceneStart(step { onSceneRun(step { onSceneEnd(step { onSceneStateChanged(true) }) }) }) })
    }

    open fun onAnimStart(onAnimExitCallback: Consumer<Boolean>) {
        onAnimExitCallback.accept(true)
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

    /*
     * Each step stands under four names, one per page kind (scene, junk scan, network test, cool-down; the envelope test names the end step and the end after them): a
     * step's first name hands on to the next, so the name that a page overrides is the one that runs.
     */

    open fun onSceneStart(callback: Consumer<Boolean>) {
        startSceneAnim(callback)
    }

    open fun startSceneAnim(listener: Consumer<Boolean>) {
        startTaskAnimation(listener)
    }

    open fun startTaskAnimation(callback: Consumer<Boolean>) {
        prepare(callback)
    }

    open fun prepare(consumer: Consumer<Boolean>) {
        consumer.accept(true)
    }

    open fun onSceneRun(callback: Consumer<Boolean>) {
        startLoadingAnim(callback)
    }

    open fun startLoadingAnim(listener: Consumer<Boolean>) {
        startScanAnimation(listener)
    }

    open fun startScanAnimation(callback: Consumer<Boolean>) {
        startScan(callback)
    }

    open fun startScan(consumer: Consumer<Boolean>) {
        consumer.accept(true)
    }

    open fun onSceneEnd(b: Consumer<Boolean>) {
        startBackgroundAnim(b)
    }

    open fun startBackgroundAnim(listener: Consumer<Boolean>) {
        startEndAnimation(listener)
    }

    open fun startEndAnimation(callback: Consumer<Boolean>) {
        showResult(callback)
    }

    open fun showResult(consumer: Consumer<Boolean>) {
        onAnimEnd(consumer)
    }

    open fun onAnimEnd(onAnimEnterCallback: Consumer<Boolean>) {
        onAnimEnterCallback.accept(true)
    }

    open fun onSceneStateChanged(start: Boolean) {
        notifyVisibility(start)
    }

    open fun notifyVisibility(b: Boolean) {
        dispatchResult(b)
    }

    open fun dispatchResult(showAd: Boolean) {
        onScanFinish(showAd)
    }

    open fun onScanFinish(show: Boolean) {
        onStateChanged(show)
    }

    open fun onStateChanged(isActive: Boolean) {
        callback?.accept(isActive)
    }
}
