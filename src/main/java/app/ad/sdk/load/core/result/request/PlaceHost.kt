package app.ad.sdk.load.core.result.request

/** An ad position of the current position list (name, type, value), as the screen controller finds it by name. */
typealias PlaceHost = app.ad.request.AdParameter
