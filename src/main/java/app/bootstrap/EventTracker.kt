package app.bootstrap

/** The app proxy's event reports: the app's analytics ([ListenerDispatcher]) under the forms the proxy calls. */
object EventTracker {

    @JvmStatic
    fun setHandler(handler: ListenerDispatcher.Logger) = ListenerDispatcher.addListener(handler)

    @JvmStatic
    fun track(event: String) = ListenerDispatcher.onEvent(event)

    @JvmStatic
    fun trackWithParams(event: String, params: Map<String, String>) = ListenerDispatcher.onEvent(event, params)
}
