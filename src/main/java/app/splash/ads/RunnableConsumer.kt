/*
 * Adapts a Runnable to a Boolean consumer; the value is ignored and each accept runs the runnable.
 */
package app.splash.ads

import app.model.Consumer

class RunnableConsumer<T> constructor(private val runnable: Runnable) : Consumer<Boolean> {
    override fun accept(t: Boolean?) {
        runnable.run()
    }
}
