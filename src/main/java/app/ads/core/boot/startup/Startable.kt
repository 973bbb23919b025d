package app.ads.core.boot.startup

/** A part that is started once the app needs it. */
typealias Startable = app.core.Startable
