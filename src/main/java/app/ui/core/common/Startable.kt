package app.ui.core.common

/** A part that registers its listeners while it is in use (the clock presenter's time receiver). */
interface Startable {
    fun register()
    fun unregister()
}
