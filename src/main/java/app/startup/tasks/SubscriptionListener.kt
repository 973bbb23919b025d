package app.startup.tasks

/** Listens to a subscription's life: subscribed, active or not, completed, failed, disposed. */
interface SubscriptionListener {
    fun onSubscribe()

    fun onActiveChanged(active: Boolean)

    fun onComplete()

    fun onError(e: Throwable)

    fun onDispose()
}
