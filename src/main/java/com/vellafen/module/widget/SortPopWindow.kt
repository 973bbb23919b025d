/*
 * A popup listing SortItem rows that records which one the user picks. The init block inflates the
 * layout, registers SortAdapter with the shared MultiTypeListAdapter, and sets width, background,
 * focus and touch handling. A row tap goes from SortViewHolder, which looks up the item by
 * position, to the listener set in init, which stores the title, passes the choice to
 * SortItemClickListener and redraws the rows.
 */
package com.vellafen.module.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di.AppComponentHolder as ComponentHolder
import app.sort.popup.SortItemClickListener
import lib.cleanup.base.binder.BaseItemBinder
import lib.cleanup.base.binder.binding.BindingItemBinder
import lib.cleanup.base.util.ResUtils
import lib.cleanup.module.model.SortItem
import lib.cleanup.res.R
import lib.cleanup.res.databinding.CleanupSortItemBinding
import strings.codec.StringDecoder as HiddenCalls
import lib.multitype.core.MultiTypeListAdapter
import support.core.content.res.ColorResources

class SortPopWindow(val context: Context) : PopupWindow(context) {

    val adapter: MultiTypeListAdapter = MultiTypeListAdapter()
    /**
     * Title of the last picked item; empty until a row is tapped.
     */
    var sortTitle: String = ""
    private var recyclerView: RecyclerView? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)
        this.recyclerView = root.findViewById<View>(R.id.recycle_view) as RecyclerView?
        val sortAdapter = SortAdapter()
        sortAdapter.onItemClickListener = object : BaseItemBinder.OnItemClickListener<SortItem> {
            override fun onItemClick(view: View, position: Int, item: SortItem) {
                // sortTitle is updated before SortItemClickListener is created and called, so it
                // already holds the new title by then.
                this@SortPopWindow.sortTitle = item.title
                SortItemClickListener(this@SortPopWindow).onItemChosen(view, position, item)
                // Redraws every row so each rebinds against its current selected flag.
                adapter.notifyDataSetChanged()
            }
        }
        adapter.register(SortItem::class.java, sortAdapter)
        // If the layout has no RecyclerView with that id, the cast yields null and the list setup
        // is skipped.
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context).also { manager ->
                manager.orientation = RecyclerView.VERTICAL
            }
            it.adapter = adapter
        }
        contentView = root
        val resources: Resources = ComponentHolder.baseAppComponent.context().resources
        // 136 dp in pixels: density times 136, plus 0.5 so truncation rounds to nearest; at
        // density 1.5 that is 204 + 0.5 = 204.5, giving 204.
        val dp136 =
            HiddenCalls.getDisplayMetrics(byteArrayOf(), 214, resources).density*136f+ 0.5f
        width = dp136.toInt()
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isFocusable = true
        // Returning true for ACTION_OUTSIDE marks that event handled here; every other action
        // returns false and goes on to the popup's own handling.
        setTouchInterceptor { v, event ->
            // Consume touches that land outside the popup
            when (event.action) {
                MotionEvent.ACTION_OUTSIDE -> {
                    true
                }
                else ->
                    false
            }
        }
    }

    /**
     * Builds rows from the cleanup_sort_item layout; its click listener comes from the
     * BindingItemBinder base and is set in the popup's init.
     */
    class SortAdapter : BindingItemBinder<SortItem>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingItemBinder.BindingViewHolder {
            val root = inflater.inflate(R.layout.cleanup_sort_item, parent, false)
            return SortViewHolder(root)
        }

        inner class SortViewHolder(itemView: View) : BindingItemBinder.BindingViewHolder(itemView) {

            override fun bindData(data: Any) {
                val item = data as SortItem
                (binding as CleanupSortItemBinding).titleText.let {
                    it.text = item.title
                    // Both branches set the color and icon because a recycled row keeps whatever
                    // its previous item left.
                    if (item.selected) {
                        it.setTextColor(
                            ColorResources.getColor(
                                ResUtils.getResources(), R.color.cleanup_junk_health,
                                null
                            )
                        )
                        (binding as CleanupSortItemBinding).checkIcon.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE keeps the icon's layout space, unlike GONE.
                        it.setTextColor(
                            ColorResources.getColor(
                                ResUtils.getResources(), R.color.cleanup_subtitle,
                                null
                            )
                        )
                        (binding as CleanupSortItemBinding).checkIcon.visibility = View.INVISIBLE
                    }

                }

            }

            init {
                itemView.setOnClickListener { view ->
                    onItemClickListener?.let {
                        // The item is read from the adapter's list at the row's layout position,
                        // not taken from the data last bound.
                        val position = layoutPosition
                        val item = this@SortAdapter.adapter.getItems()[position] as SortItem
                        it.onItemClick(view, position, item)
                    }
                }
                // 添加点击事件
            }
        }

    }


}
