package app.network2

/** Holds the client registry that the main screen starts once it is up. */
object ClientHolder {
    val registry = ClientRegistry()

    /** The app's network clients to start; the first commit registers none here, so starting finds nothing to do. */
    class ClientRegistry {
        suspend fun start() = Unit
    }
}
