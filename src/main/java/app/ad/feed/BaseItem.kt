/*
 * Abstract feed entry with a mutable name, text fields and ViewAction items; bind does nothing
 * unless a subclass overrides it.
 */
package app.ad.feed

abstract class BaseItem(
    var name: String
) {
    abstract val title: CharSequence?
    abstract val label: CharSequence?
    abstract val description: CharSequence?
    open val summary: String = ""
    open fun bind(binder: Any?) {

    }

    abstract val items: List<ViewAction>
    open val hint: String = ""
    open val footer: String = ""
}
