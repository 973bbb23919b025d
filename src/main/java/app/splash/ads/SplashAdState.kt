package app.splash.ads

/** The splash ad page's result (its button observer) and its closing, as the ad's status callback reaches them. */
internal fun SplashAdFragment.Companion.getAdState(fragment: SplashAdFragment) = fragment.btnObserver

internal fun SplashAdFragment.Companion.closeSplash(fragment: SplashAdFragment) = addAndCommitFragment(fragment)
