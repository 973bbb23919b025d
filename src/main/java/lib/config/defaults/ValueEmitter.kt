package lib.config.defaults

/** The ad view used when an item gives none (the ad loader's default) under the name the native ad list imports. */
typealias ValueEmitter = app.res.creator.AdRequestOptions
