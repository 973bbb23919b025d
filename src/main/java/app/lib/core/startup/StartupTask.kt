package app.lib.core.startup

/** A task of the app's start-up: [execute] does its work. */
open class StartupTask {

    open fun execute() {
    }
}
