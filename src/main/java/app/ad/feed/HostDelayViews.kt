/*
 * Adapts a PostData into a BaseItem. Each display property reads the matching PostData value, and
 * null strings are shown as empty text.
 */
package app.ad.feed

class HostDelayViews(name: String, @JvmField val postData: PostData) : BaseItem(name) {

    @JvmField
    val actions: List<ViewAction> = postData.tags?.map {
        ImageViewBinder(it)
    } ?: emptyList()

    override val title: CharSequence get() {
        return postData.getTitle()
    }

    override val label: CharSequence get() {
        return postData.getFeedId()
    }

    override val summary: String get() {
        return postData.getDisplayName() ?: ""
    }

    override val hint: String get() {
        return postData.getAuthor() ?: ""
    }

    override val description: CharSequence? get() {
        return postData.formattedDate
    }

    override val footer: String get() {
        return postData.getCategory() ?: ""
    }

    override val items: List<ViewAction> get() {
        return actions
    }

}
