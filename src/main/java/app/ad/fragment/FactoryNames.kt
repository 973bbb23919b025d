package app.ad.fragment

/** Closes the page's host, as the page does when its ad ends. */
fun AdContainerFragment.dismissHost() = AdContainerFragment.dismissHost(this)
