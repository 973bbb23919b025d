package app.gallery.preview.ads

/** The ad view that the recycle confirm dialog hands to the ad loader: the single-media ad template. */
typealias AdLoadCallback = app.ads.nativeview.SingleMediaAdHolder
