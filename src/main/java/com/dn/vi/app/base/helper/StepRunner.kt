package com.dn.vi.app.base.helper

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The step runner (app.task.runner.StepRunner) under the name the video page's save click builds it by. */
class StepRunner(scope: CoroutineScope?) : app.task.runner.StepRunner(scope) {

    abstract class Step : app.task.runner.StepRunner.Step()

    class StepContinuation(continuation: Continuation<Boolean>) : Continuation<Boolean> by continuation

    companion object {
        fun runner(scope: CoroutineScope, block: StepRunner.() -> Unit): StepRunner =
            StepRunner(scope).apply(block).also { it.start() }
    }
}
