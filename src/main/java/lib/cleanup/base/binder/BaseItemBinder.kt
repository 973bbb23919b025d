package lib.cleanup.base.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * Item binder of the MultiType lists whose view holders report item clicks to [onItemClickListener]; the scene lists
 * name it com.app.base.ui.BaseItemBinder, and a listener of any item (Any?) serves a binder of any item type.
 */
abstract class BaseItemBinder<T, VH : RecyclerView.ViewHolder> : ItemViewBinder<T, VH>() {

    var onItemClickListener: OnItemClickListener<T>? = null

    interface OnItemClickListener<in T> {
        fun onItemClick(view: View, position: Int, item: T)
    }
}
