package app.ad.feed

/**
 * A feed row that stands for a post (AbstractFeedItem is the base of such rows; the click dispatcher hands its post
 * on). The feed list makes one from each loaded post that is not an ad: `FeedItem(name, child = post)`.
 */
interface FeedItem {
    val postData: PostData

    companion object {
        /** The row the feed list maps a loaded post to (DrawItemHolder's item mapper). */
        operator fun invoke(name: String, child: PostData): PostFeedItem = PostFeedItem(name, child)
    }
}

/**
 * A feed row made from a post: the post's fields under the names the row shows, as CpuAdItem gives them for an ad
 * post.
 */
class PostFeedItem(name: String, child: PostData) : BaseItem(name), FeedItem {
    override val postData: PostData = child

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
