/*
 * Collects callbacks keyed by their hashCode and runs a given action on every stored one, holding
 * the items lock while adding and while dispatching.
 */
package app.intent

import android.util.ArrayMap
import app.model.Consumer as ResultCallback

class CallbackRegistry<CB> {
    @JvmField
    val items = ArrayMap<Int, CB>()

    fun add(callback: CB) {
        synchronized(items) {
            val key = callback.hashCode()
            // A callback whose hash is already present is ignored, even if it is a different
            // object.
            if (!items.containsKey(key)) {
                items[key] = callback
            }
        }
    }

    fun dispatch(block: ResultCallback<CB>) {
        synchronized(items) {
            for (i in 0 until items.size) {
                val entry = items.valueAt(i)
                try {
                    block.accept(entry)
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
        }
    }
}
