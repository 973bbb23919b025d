package app.core.common.ui.kit.recycler

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over a fixed list of items whose holders hold a data binding. */
abstract class BaseBindingAdapter<VH : BaseBindingHolder, T>(
    context: Context,
    private val items: List<T>
) : RecyclerView.Adapter<VH>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
