/*
 * Shows each new list in the task RecyclerView, attaching the fragment's shared adapter if none is
 * set yet, then redrawing every row.
 */
package scenes.task.ui

import androidx.lifecycle.Observer
import app.ad.feed.SceneTaskBinding
import strings.codec.StringDecoder as CheckedCalls

class TaskListObserver<T>(
    private val fragment: ScenesTaskFragment
) : Observer<Any?> {

    override fun onChanged(items: Any?) {

        @Suppress("UNCHECKED_CAST")
        val realValue = items as List<Any>

        val taskRecycler = (fragment.binding as SceneTaskBinding).rvTask
        if (CheckedCalls.adapterOf(byteArrayOf(), 247, taskRecycler) == null) {
            (fragment.binding as SceneTaskBinding).rvTask.setAdapter(fragment.adapter)
        }
        fragment.adapter.items = realValue
        // A full refresh is needed because the whole item list is replaced rather than diffed.
        fragment.adapter.notifyDataSetChanged()

    }

}
