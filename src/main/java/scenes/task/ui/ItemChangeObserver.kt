/*
 * Refreshes one adapter row when an index arrives; null becomes -1, and any index outside the item
 * list is ignored.
 */
package scenes.task.ui

import androidx.lifecycle.Observer

class ItemChangeObserver<T>(
    private val fragment: ScenesTaskFragment
) : Observer<Any?> {

    override fun onChanged(index: Any?) {
        val realValue = (index as Int?) ?: -1
        val size = fragment.adapter.items.size
        if (realValue >= 0 && size > realValue) {
            fragment.adapter.notifyItemChanged(realValue)
        }
    }

}
