/*
 * Wraps a StepRunner so a coroutine can run one step.
 */
package com.vellafen.sceneslib.ui.scenes.model.ap

import com.core.kit.app.base.helper.StepRunner

class RunningAnimRunner(private val runner: StepRunner) {
    suspend fun run() {
        runner.runStep()
    }
}
