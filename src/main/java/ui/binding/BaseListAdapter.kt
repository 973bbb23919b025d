package ui.binding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * Base item binder of the MultiType lists; [onItemClickListener] receives the clicks that its view holders report.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {
    var onItemClickListener: OnItemClickListener? = null

    var schedulerLazy: OnItemClickListener?
        get() = onItemClickListener
        set(value) {
            onItemClickListener = value
        }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, item: Any)
    }
}
