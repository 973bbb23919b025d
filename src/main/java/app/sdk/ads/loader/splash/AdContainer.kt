package app.sdk.ads.loader.splash

/** The maker of the host an ad is shown in, under the name the ad page calls. */
typealias AdContainer = app.ui.host.impl.ViewHostFactory
