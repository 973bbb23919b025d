/*
 * Runs a suspend block, printing and swallowing any Throwable it throws.
 */
package app.net.setup.http

suspend fun LaunchContinuation(
    block: suspend () -> Unit
) {
    try {
        block.invoke()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
