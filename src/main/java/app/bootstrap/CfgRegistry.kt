package app.bootstrap

/** The app's config load states by slot, under the name the app proxy creates it by. */
typealias CfgRegistry = AppConfigHolder
