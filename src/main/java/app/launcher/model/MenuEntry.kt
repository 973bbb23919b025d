package app.launcher.model

/**
 * The card a news-tip popup shows: its type, texts, action button and footer; [selectedIndex] and [viewType] pick
 * its layout.
 */
class MenuEntry(
    val id: Int,
    val title: String,
    val description: String,
    val detail: String,
    val status: String,
    val actionLabel: CharSequence,
    val actionMessage: CharSequence,
    val actionToastBg: String,
    val actionToastText: CharSequence,
    val closeable: Boolean = true,
    val flags: Int = 0
) {
    var selectedIndex: Int = 0
    var viewType: Int = 0

    var tooltip: String? = null
        @JvmName("assignTooltip") set

    fun setTooltip(text: String) {
        tooltip = text
    }
}
