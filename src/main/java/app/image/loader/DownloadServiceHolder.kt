package app.image.loader

/** The gallery rows' image loads (app.imaging.request) under the names the gallery grid row uses. */
typealias DownloadServiceHolder = app.imaging.request.ImageLoader

/** The built image request, which the grid row shows in its thumbnail. */
typealias ClickTarget = app.imaging.request.ImageRequest
