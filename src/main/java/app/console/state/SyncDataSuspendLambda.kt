/*
 * Coroutine body that copies the result of CacheDebugger.checkMarker into the console view model's
 * sync flag. invoke builds a fresh copy through create and runs its body at once, so the work
 * finishes before invoke returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.console.state

import app.bootstrap.CacheDebugger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda is internal to the Kotlin standard library, hence the file-level suppression.
internal class SyncDataSuspendLambda(
    val viewModel: ConsoleViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    override fun invoke(value: Any?, completion: Any?): Any {
        val lambda = create(value, completion as Continuation<*>) as SyncDataSuspendLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SyncDataSuspendLambda(viewModel, completion as Continuation<Any?>)
    }

    public override fun invokeSuspend(
        @Suppress("UNUSED_PARAMETER") result: Result<Any?>,
    ): Any {
        // setValue is LiveData's main-thread setter, so this body must run on the main thread.
        viewModel.syncFlag.setValue(CacheDebugger.checkMarker())
        return Unit
    }
}
