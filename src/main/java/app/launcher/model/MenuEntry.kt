package app.launcher.model

/**
 * The card a news-tip popup shows: its type, texts, action button and footer; [selectedIndex] and [viewType] pick
 * its layout.
 */
class MenuEntry(
    val id: Int,
    val title: String,
    val description: String,
    var detail: String,
    val status: String,
    var actionLabel: CharSequence,
    val actionMessage: CharSequence,
    val actionToastBg: String,
    var actionToastText: CharSequence,
    val closeable: Boolean = true,
    val flags: Int = 0
) {
    var selectedIndex: Int = 0

    /** The card's content text (its action label), as the chat-cache popup updates it once loaded. */
    var caption: CharSequence
        get() = actionLabel
        set(value) {
            actionLabel = value
        }

    /** The card's footer text (its toast text), as the chat-cache popup updates it once loaded. */
    var footer: CharSequence
        get() = actionToastText
        set(value) {
            actionToastText = value
        }
    var viewType: Int = 0

    var tooltip: String? = null
        @JvmName("assignTooltip") set

    fun setTooltip(text: String) {
        tooltip = text
    }
}
