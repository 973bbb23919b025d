package app.scenes.click

import app.ad.splash.viewmodel.AdViewModel

/*
 * The battery scene page's names of its ad page's view model: the report parameters (viewCache, as any-valued map the
 * page adds its click to) and the page's controller, whose close() marks the ad flow finished (the flag closeAd sets;
 * the page's host, told through the result callback first, moves on).
 */
val AdViewModel.viewCache: Map<String, Any> get() = paramsMap

fun AdViewModel.pageController(): AdViewModel = this

fun AdViewModel.close() {
    finished.compareAndSet(false, true)
}
