package app.net.setup.http

import kotlinx.coroutines.CoroutineScope

/** The guarded launch in the form a launch takes it: a coroutine body that runs [block] (the continuation argument is unused). */
fun LaunchContinuation(block: suspend () -> Unit, continuation: Nothing?): suspend CoroutineScope.() -> Unit =
    { LaunchContinuation(block) }
