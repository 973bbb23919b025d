package app.sdk.ads.manager

/** The SDK bridge, under the name the ad pool imports it by. */
typealias AdManager = app.sdk.bridge.manager.AdManager
