package scenes.result

/** The result of a load that the search page shows: a list, one item, or a failure. */
sealed class SearchResult {
    class ListResult<T>(@JvmField val list: List<T>) : SearchResult()

    class ItemResult<T>(@JvmField val item: T) : SearchResult()

    class FailResult<T>(@JvmField val error: Throwable?) : SearchResult()
}
