package ad.tracker

import app.bootstrap.ListenerDispatcher

/** Reports the award dialog's feed ad shown. */
object AdTracker {
    private const val EVENT_FEED_SHOW = "feed_ad_show"

    fun reportFeedShow() = ListenerDispatcher.onEvent(EVENT_FEED_SHOW)
}
