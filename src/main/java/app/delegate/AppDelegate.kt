/*
 * Lazy singleton holding a stack of frames, each pairing a key of any type with a coroutine Job.
 */
package app.delegate

import kotlinx.coroutines.Job
import java.util.Stack
import strings.codec.StringDecoder

class AppDelegate private constructor() {

    val frames: Stack<Frame> = Stack()

    data class Frame(
        val key: Any,
        val value: Job
    )

    companion object {
        val instance: AppDelegate by lazy { AppDelegate() }

        // Runs once, when the companion object is first initialized.
        init {
            StringDecoder.decode(byteArrayOf(), 21)
        }
    }
}
