package app.ad.feed

/**
 * A feed row made from a post (the feed list maps each loaded post that is not an ad to one): the post's fields under
 * the names the row shows, as CpuAdItem gives them for an ad post. Its click hands the post on (ClickDispatcher).
 */
class FeedItem(name: String, child: PostData) : BaseItem(name) {
    val postData: PostData = child

    override val title: CharSequence
        get() = postData.getTitle()
    override val summary: String
        get() = postData.getDisplayName() ?: ""
    override val label: CharSequence
        get() = postData.getFeedId()
    override val description: CharSequence
        get() = postData.formattedDate
    override val items: List<ViewAction> = postData.tags?.map { ImageViewBinder(it) } ?: emptyList()
    override val hint: String
        get() = postData.getAuthor() ?: ""
    override val footer: String
        get() = postData.getCategory() ?: ""
}
