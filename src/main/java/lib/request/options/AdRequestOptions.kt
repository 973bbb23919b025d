package lib.request.options

/** The default ad view creator under the name the ad loader imports. */
typealias AdRequestOptions = app.res.creator.AdRequestOptions
