/*
 * Reports true to the callback once the payload casts to Number.
 */
package app.route.util

import app.model.Consumer

class ClickTarget(private val callback: Consumer<Boolean>) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        (any as Number).toInt()
        callback.accept(true)
    }
}
