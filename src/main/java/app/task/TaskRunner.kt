package app.task

import app.task.runner.StepRunner
import kotlinx.coroutines.CoroutineScope

/** The step runner under the name the image page's save click uses, its steps called tasks. */
class TaskRunner(scope: CoroutineScope?) : StepRunner(scope) {
    abstract class Task : StepRunner.Step()
}
