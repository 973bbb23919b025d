package pagecache

/**
 * The cached pages of a news feed: the list page resets, loads and saves them, and the
 * page's model shows their state through it.
 */
interface PageCacheFactory {
    fun reset(key: String)
    fun load(key: String)
    fun save()
    fun showLoading()
    fun showContent()
    fun showError()
}
