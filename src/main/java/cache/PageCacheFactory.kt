package cache

/**
 * Tracks what a feed page shows and does; [app.ad.feed.TrackerImpl] reports it.
 */
interface PageCacheFactory {
    fun init()
    fun trackPageView(baseItem: String)
    fun trackEvent(action: Any?)
    fun trackError(detail: Any?)
    fun trackUrl(uri: String)
    fun clear()
    fun release()
    fun trackLogin()
}
