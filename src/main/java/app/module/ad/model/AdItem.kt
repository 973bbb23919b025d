package app.module.ad.model

/** A native ad row's item: the ad position and its view creator, which NativeAdAdapter binds. */
typealias AdItem = app.ad.feed.model.ComponentHolder
