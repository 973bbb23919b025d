package app.clean.ui

import app.model.state.PageResult

/**
 * Expands or collapses a page: its items are inserted right after [pageIndex]
 * or removed again, and the adapter is refreshed.
 */
internal class ListUpdateLambda(
    private val `$this`: HomeFragmentHolder2,
) : Function3<Boolean, PageResult, Int, Unit> {

    override fun invoke(
        expanded: Boolean, page: PageResult, pageIndex: Int,
    ) {
        val parent = `$this`.parent
        if (expanded) {
            parent.rows.addAll(pageIndex + 1, page.items)
        } else {
            parent.rows.removeAll(page.items)
        }
        parent.adapter.submitRows(parent.rows)
        parent.adapter.notifyDataSetChanged()
    }
}
