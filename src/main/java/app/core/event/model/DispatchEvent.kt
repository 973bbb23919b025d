package app.core.event.model

/** An event for [app.core.event.bus.EventDispatcher]: its type and the action it runs. */
class DispatchEvent(@JvmField val type: Int, @JvmField val action: () -> Any)
