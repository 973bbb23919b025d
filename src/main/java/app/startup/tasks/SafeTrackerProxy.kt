/*
 * Wraps one LifecycleDispatcher behind the SubscriptionListener interface. Each callback is
 * forwarded, and any Exception it throws is caught and logged with an empty message instead of
 * reaching the caller. Throwables that are not Exceptions, such as Errors, still propagate.
 */
package app.startup.tasks

import app.common.log.Logger

object SafeTrackerProxy : SubscriptionListener {

    // 这里直接持有真实实现
    val delegate = LifecycleDispatcher()

    override fun onComplete() {
        try {
            delegate.onComplete()
        }catch (e:java.lang.Exception){
            Logger.logError(e, "")
        }
    }

    override fun onError(e: Throwable) {
        try {
            // A failure inside onError is logged, but the original error e is not logged here.
            delegate.onError(e)
        }catch (ex:java.lang.Exception){
            Logger.logError(ex, "")
        }
    }

    override fun onSubscribe() {
        try {
            delegate.onSubscribe()
        }catch (e:java.lang.Exception){
            Logger.logError(e, "")
        }
    }

    override fun onDispose() {
        try {
            delegate.onDispose()
        }catch (e:java.lang.Exception){
            Logger.logError(e, "")
        }
    }

    override fun onActiveChanged(active: Boolean) {
        try {
            delegate.onActiveChanged(active)
        }catch (e:java.lang.Exception){
            Logger.logError(e, "")
        }

    }
}
