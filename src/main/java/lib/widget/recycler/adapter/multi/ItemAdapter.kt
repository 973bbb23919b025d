/*
 * A RecyclerView adapter that hands every callback to a private MultiTypeAdapter, so that
 * adapter's type registry decides view types and holders. Callers register their item classes,
 * then pass the shown rows to setItems. A LoadState value in that list renders as a footer whose
 * visibility follows the state. For example, with rows [a, b, LoadState.NO_MORE] the item count is
 * 3, and position 2 binds the footer, which turns GONE.
 */
package lib.widget.recycler.adapter.multi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import lib.widget.recycler.adapter.LoadStateView
import kotlin.reflect.KClass

/**
 * A MultiType list: `items` holds the loaded items, `setItems` the rows shown (the items and, last, the
 * load state, whose footer row is the adapter's loadStateView).
 */
class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Does all the real work; this class only exposes its registration and list.
     */
    private val adapter = MultiTypeAdapter()

    @JvmField
    val items: MutableList<Any> = ArrayList()

    @JvmField
    var loadStateView: LoadStateView? = null

    init {
        // Registered at construction so that any LoadState in the rows finds its binder.
        adapter.register(XSwipeRefreshLayout.LoadState::class.java, LoadStateBinder())
    }

    fun <T : Any> register(clazz: Class<T>) = adapter.register(clazz)

    @Suppress("UNCHECKED_CAST")
    fun register(clazz: KClass<*>, delegate: ItemViewDelegate<*, *>) {
        // Type erasure makes the casts pass at runtime; the caller must pair the class with a
        // delegate for that same item type.
        adapter.register(clazz.java as Class<Any>, delegate as ItemViewDelegate<Any, *>)
    }

    fun setItems(list: List<Any>) {
        // Only swaps the list reference; this adapter calls no notify method itself.
        adapter.items = list
    }

    override fun getItemCount() = adapter.itemCount
    override fun getItemViewType(position: Int) = adapter.getItemViewType(position)
    override fun getItemId(position: Int) = adapter.getItemId(position)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = adapter.onCreateViewHolder(parent, viewType)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        adapter.onBindViewHolder(holder, position)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) =
        adapter.onBindViewHolder(holder, position, payloads)
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = adapter.onViewRecycled(holder)
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = adapter.onViewAttachedToWindow(holder)
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = adapter.onViewDetachedFromWindow(holder)

    private inner class LoadStateBinder : ItemViewBinder<XSwipeRefreshLayout.LoadState, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
            val view = LoadStateView(parent.context)
            // The footer spans the full width and is 1 pixel tall.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            loadStateView = view
            return object : RecyclerView.ViewHolder(view) {}
        }

        // Setting loadState hides the footer for NO_MORE and shows it for any other state.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: XSwipeRefreshLayout.LoadState) {
            (holder.itemView as LoadStateView).loadState = item
        }
    }
}
