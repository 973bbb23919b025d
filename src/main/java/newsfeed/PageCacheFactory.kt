package newsfeed

/**
 * Hears the stages of loading a news page; [app.ad.feed.PageState2] answers them.
 */
interface PageCacheFactory {
    fun onLoadStart()
    fun onRequestStart(requestId: String)
    fun logEvent(eventData: Any?)
    fun saveTitle(title: String)
    fun logFailure(failureData: Any?)
    fun onSuccess()
    fun onFailure()
    fun clearTitle()
}
