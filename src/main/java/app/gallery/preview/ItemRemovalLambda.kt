/*
 * Deferred action that removes the handler's item from the handler's gallery page.
 */
package app.gallery.preview

class ItemRemovalLambda(
    private val helper: RemoveStatusHandler,
) : () -> Unit {
    override fun invoke() {
        helper.gallery.removeItem(helper.item)
    }
}
