package app.delegate

import java.util.Stack
import strings.codec.StringDecoder
import o00O0OOO.oO0oOo00.oooOo

class AppDelegate private constructor() {

    val frames: Stack<Frame> = Stack()

    data class Frame(
        val key: Any,
        val value: oooOo
    )

    companion object {
        val instance: AppDelegate by lazy { AppDelegate() }

        init {
            StringDecoder.decode(byteArrayOf(), 21)
        }
    }
}
