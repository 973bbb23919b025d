package app.task.runner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Runs its steps one after another; each step's [Step.execute] answers whether the run goes on. Built with a scope
 * ([runner]) it starts itself there; built with none, its caller runs it ([runTasks], also called runAll, runStep).
 */
open class StepRunner(private val scope: CoroutineScope?) {

    private val steps = ArrayList<Step>()

    fun add(step: Step) {
        steps.add(step)
    }

    fun addStep(step: Step) = add(step)

    suspend fun runTasks() {
        for (step in ArrayList(steps)) {
            if (!step.execute()) {
                break
            }
        }
    }

    suspend fun runAll() = runTasks()

    suspend fun runStep() = runTasks()

    fun start() {
        scope?.launch { runTasks() }
    }

    abstract class Step {
        abstract suspend fun execute(): Boolean
    }

    /** The continuation a step's execute() suspends on: resuming it ends the step. */
    class StepContinuation(private val continuation: Continuation<Boolean>) : Continuation<Boolean> by continuation

    companion object {
        fun runner(scope: CoroutineScope, block: StepRunner.() -> Unit): StepRunner =
            StepRunner(scope).apply(block).also { it.start() }
    }
}
