package app.feature.main.component.holder

/** The holder a routed page's factory is given with its feed entry. */
typealias ComponentHolder = app.component.ComponentHolder
