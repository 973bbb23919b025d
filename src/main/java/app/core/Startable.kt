package app.core

/** A part that is started once the app needs it. */
interface Startable {
    fun start()
}
