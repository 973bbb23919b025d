package app.ad.sdk.core.loader.base

/** A queued ad load, as the load manager takes it: the loader's base task under its other name. */
typealias AdTask = app.ad.loader.BaseAdTask
