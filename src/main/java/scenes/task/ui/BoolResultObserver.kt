/*
 * Turns each Boolean it receives into a result, hands that to the fragment's callback, then clears
 * the callback so it fires once.
 */
package scenes.task.ui

import app.model.Consumer
import strings.codec.StringDecoder as CheckedCalls

class BoolResultObserver<T>(
    private val fragment: ScenesTaskFragment
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        val result = CheckedCalls.booleanValue(byteArrayOf(), 125, value as Boolean?)
        fragment.callback?.onResult(fragment, result)
        fragment.callback = null
    }

}
