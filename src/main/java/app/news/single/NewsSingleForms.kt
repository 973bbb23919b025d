package app.news.single

import ads.splash.loader.SplashAdLoader

/** Shows the full-screen ad of that placement (the splash loader's show). */
internal fun SplashAdLoader.showSplashAd(placementId: String): Boolean = showAd(placementId)
