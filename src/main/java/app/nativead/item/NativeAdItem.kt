package app.nativead.item

/** A native ad row's item: the ad position and its view creator, which NativeAdAdapter binds. */
typealias NativeAdItem = app.ad.feed.model.ComponentHolder
