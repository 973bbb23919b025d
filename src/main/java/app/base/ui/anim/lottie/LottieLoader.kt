package app.base.ui.anim.lottie

/** The Lottie loader and its source under the names the lock news page imports. */
typealias LottieLoader = app.base.common.anim.lottie.LottieLoader
typealias LottieRequest = app.base.common.anim.lottie.LottieSource
