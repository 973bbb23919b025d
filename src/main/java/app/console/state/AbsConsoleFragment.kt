/*
 * A bottom sheet that lists console rows in a RecyclerView and refreshes each row on its own.
 * Subclasses supply the rows through loadItems. appendList gives a row its list index and the
 * shared changeListener; rows added another way keep position -1 and no listener. Once the
 * activity is created, a coroutine loads the rows, wires the adapter and divider, then starts
 * checkState for every row. A row that finishes refreshing reports itself to changeListener, which
 * redraws only that index.
 */
package app.console.state

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.console.feature.panel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.ui.core.fragment.BaseSheetFragment
import app.base.ui.core.common.adapter.BaseAdapter
import app.base.ui.core.common.adapter.BaseViewHolder
import app.di.AppComponentHolder
import app.base.ui.core.common.util.ScreenMetrics
import app.base.ui.core.common.widget.drawable.ColorDividerDrawable
import app.console.feature.panel.databinding.PppItemConsoleBinding
import app.model.Consumer as ResultCallback
import lib.core.common.ext.dpToPx

abstract class AbsConsoleFragment : BaseSheetFragment() {
    abstract val recyclerView: RecyclerView

    /**
     * Assigned only inside the coroutine in onActivityCreated after loadItems returns, so reading
     * it earlier throws.
     */
    lateinit var adapter: ConsoleAdapter

    /**
     * Redraws only the row at item.position, so that value must match the row's adapter index, as
     * appendList sets it; a null item is ignored.
     */
    val changeListener = object : ResultCallback<ConsoleItem> {
        override fun accept(item: ConsoleItem?) {
            if (item != null) {
                adapter.notifyItemChanged(item.position)
            }
        }
    }

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>

    /**
     * For example, a screen height of 2000px gives a peek height of 1700px.
     */
    override fun peekHeight(): Int {
        return (ScreenMetrics.screenHeight() * 0.85f).toInt()
    }

    // Usable height minus 48dp (48px when not attached)
    override fun maxHeight(): Int {
        val height = ScreenMetrics.usableHeight()
        return height - (context?.let { dpToPx(it, 48) } ?: 48)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // loadItems suspends here, so the list stays unwired until the rows are ready.
        lifecycleScope.launch {
            val items = loadItems()
            adapter = ConsoleAdapter(requireContext(), items)
            val view = recyclerView
            view.layoutManager = LinearLayoutManager(requireContext())
            view.adapter = adapter
            view.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL
                ).apply {
                    setDrawable(
                        ColorDividerDrawable(RecyclerView.VERTICAL).apply {
                            color = 0xFFE9E9E9.toInt()
                        }
                    )
                }
            )
            // Each row refreshes in its own coroutine, so a slow row does not hold back the
            // others; they start only after adapter is set, so the listener has an adapter to
            // notify.
            items.forEach {
                lifecycleScope.launch {
                    it.checkState()
                }
            }
        }
    }

    /**
     * The position is taken before the add, so the first row gets 0 and the third gets 2.
     */
    fun appendList(list: MutableList<ConsoleItem>, item: ConsoleItem) {
        item.position = list.size
        item.changeListener = changeListener
        list.add(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ConsoleViewHolder(
        binding: PppItemConsoleBinding
    ) : BaseViewHolder(binding), View.OnClickListener {
        fun bind(item: ConsoleItem) {
            (binding as PppItemConsoleBinding).item = item
            (binding as PppItemConsoleBinding).itemContainer.setOnClickListener(this)
            (binding as PppItemConsoleBinding).executePendingBindings()
        }

        override fun onBind(any: Any, position: Int) {
            bind(any as ConsoleItem)
        }

        override fun onClick(v: View?) {
            val position = adapterPosition
            // Clicks are skipped while the holder has no adapter position, such as during removal.
            if (position != RecyclerView.NO_POSITION) {
                (binding as PppItemConsoleBinding).item?.onClick2(v?.context, position)
            }
        }
    }

    class ConsoleAdapter(
        context: Context,
        items: List<ConsoleItem>?
    ) : BaseAdapter<ConsoleViewHolder, ConsoleItem>(context, items) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ConsoleViewHolder {
            val binding = PppItemConsoleBinding.inflate(
                inflater,
                parent,
                false
            )
            return ConsoleViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
            // A null item leaves the holder showing whatever it was bound to before.
            val item = getItem(position) ?: return
            holder.bind(item)
        }
    }

    abstract class SimpleCi(title: CharSequence) : ConsoleItem(title) {
        abstract suspend fun loadSubtitle(): CharSequence

        override suspend fun checkState() {
            // loadSubtitle runs on the IO dispatcher, and the result is assigned back on the
            // calling context before the listener is told.
            subtitle = withContext(Dispatchers.IO) { loadSubtitle() }
            changeListener?.accept(this)
        }
    }

    abstract class ConsoleItem(title: CharSequence) {
        var title: CharSequence = title
        var subtitle: CharSequence = ""
        var key = ""
        /**
         * Stays -1 until appendList sets it.
         */
        var position: Int = -1

        val context2: Context
            get() = AppComponentHolder.baseAppComponent.appContext()

        var changeListener: ResultCallback<ConsoleItem>? = null

        open fun onClick2(context: Context?, position: Int) {
            // 点击后的行为
        }

        abstract suspend fun checkState()
    }
}
