package app.model.state

/**
 * A header row of a grouped media list: the group ([pageNumber], e.g. the age bucket) and its rows ([items]);
 * [hasMore] tells whether the group is open.
 */
class PageResult(isHeader: Boolean, category: Int, children: List<Any?>) {
    var hasMore: Boolean = isHeader
    val pageNumber: Int = category
    val items: List<Any> = children.filterNotNull()
}
