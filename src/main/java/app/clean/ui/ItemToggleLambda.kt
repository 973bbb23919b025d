/*
 * Expands or collapses a group in the owner fragment's list: true inserts p2's items after
 * position p3, false removes them, and then the adapter is refreshed.
 */
package app.clean.ui

import app.model.state.PageResult

class ItemToggleLambda(owner: FileOpenHost) : (Boolean, PageResult, Int) -> Unit{
    val owner = owner
    override fun invoke(p1: Boolean, p2: PageResult, p3: Int) {
        val fragment = owner.fragment
        if (p1) {
            // Example: with p3 = 4, the items are inserted starting at index 5.
            fragment.items.addAll(p3 + 1, p2.items)
        } else {
            fragment.items.removeAll(p2.items)
        }
        fragment.adapter.setData(fragment.items)
        fragment.adapter.notifyDataSetChanged()
    }
}
