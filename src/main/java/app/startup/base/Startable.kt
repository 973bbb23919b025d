package app.startup.base

/** A part that is started once the app needs it, under the name the lock-screen module imports. */
typealias Startable = app.core.Startable
