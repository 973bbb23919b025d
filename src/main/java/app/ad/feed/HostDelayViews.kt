package app.ad.feed

class HostDelayViews(name: String, @JvmField val postData: PostData) : BaseItem(name) {

    @JvmField
    val actions: List<ViewAction> = postData.tags?.map {
        ImageViewBinder(it)
    } ?: emptyList()

    override fun getTitle(): CharSequence {
        return postData.getTitle()
    }

    override fun getLabel(): CharSequence {
        return postData.getFeedId()
    }

    override fun getSummary(): String? {
        return postData.getDisplayName() ?: ""
    }

    override fun getHint(): String? {
        return postData.getAuthor() ?: ""
    }

    override fun getDescription(): CharSequence? {
        return postData.formattedDate
    }

    override fun getFooter(): String? {
        return postData.getCategory() ?: ""
    }

    override fun getItems(): List<ViewAction> {
        return actions
    }

}
