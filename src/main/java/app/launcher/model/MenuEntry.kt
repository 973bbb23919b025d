package app.launcher.model

/**
 * The card a news-tip popup shows: its type, texts, action button and footer; [selectedIndex] and [viewType] pick
 * its layout.
 */
class MenuEntry(
    val id: Int,
    val title: String,
    var description: String,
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

    /*
     * The card under the names the scene pages read it (AdChecker.content, info, getConfig()): its type is the layout
     * it picks (selectedIndex: 17 and 23 give the battery page's highlighted titles), its subtitle the description,
     * its button text (button, actionText, buttonText, path) the eighth text, which the power popup names btnText, its
     * dismiss text the footer (the battery page hides its dismiss button when it is empty), and finished whether the
     * scene counts as done once its preview page hands on (the card's closeable flag).
     */
    val type: Int get() = selectedIndex
    val subtitle: String get() = description
    val button: String get() = actionToastBg
    val actionText: String get() = actionToastBg
    val buttonText: String get() = actionToastBg
    val path: String get() = actionToastBg
    val dismissText: CharSequence get() = actionToastText
    val finished: Boolean get() = closeable

    var tooltip: String? = null
        @JvmName("assignTooltip") set

    fun setTooltip(text: String) {
        tooltip = text
    }

    /** Fills the card's data line (its detail) with what the popup's check found, as the low-battery popup does. */
    fun onDataUpdated(data: String) {
        detail = data
    }
}
