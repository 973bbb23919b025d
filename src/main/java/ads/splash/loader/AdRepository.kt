package ads.splash.loader

/** The store of ad positions and their filters, which the load manager reads: the screen controller under its other name. */
typealias AdRepository = ScreenController
