@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.console.state

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the Kotlin standard library, hence the file-level suppression.
class PowerCfgStateContinuation(
    val owner: PowerCfgStateFormatter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var savedStateA: Any? = null
    var savedStateB: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of buildState.
        this.label = label or Int.MIN_VALUE
        return owner.buildState(null, this)
    }
}
