/*
 * Shows RecommendItem rows in a vertical list. Construction runs createView through the base init,
 * which inflates and binds the layout and wires a MultiTypeListAdapter whose RecommendItem binder
 * sends clicks to a RecommendItemClickListener holding this container. updateList then replaces
 * the items and redraws the list.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databind.util.BindingUtils
import app.clean.ui.junk.RecommendItemClickListener
import lib.cleanup.recommend.adapter.binder.RecommendItemBinder
import lib.cleanup.recommend.model.entity.RecommendItem
import lib.cleanup.res.R
import lib.cleanup.res.databinding.CleanupTxReconmendBinding
import lib.multitype.core.MultiTypeListAdapter

class RecommendViewContainer(context: Context) :
    BaseViewContainer<List<RecommendItem>>(context) {
    /**
     * binding and adapter have no initializer, so the values createView assigns during the base
     * init are kept.
     */
    lateinit var binding: CleanupTxReconmendBinding

    lateinit var adapter: MultiTypeListAdapter

    override fun createView(context: Context): View {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.cleanup_tx_reconmend, null, false)
        // Set here because the lines below read rootView before the base init receives the
        // returned view.
        rootView = root
        val dataBinding: ViewDataBinding = BindingUtils.bind(rootView)!!
        binding = dataBinding as CleanupTxReconmendBinding
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rootView.layoutParams = layoutParams
        with(binding.recyclerView) {
            val typeAdapter = MultiTypeListAdapter()
            this@RecommendViewContainer.adapter = typeAdapter
            val itemBinder = RecommendItemBinder()
            itemBinder.onItemClickListener = RecommendItemClickListener(this@RecommendViewContainer)
            typeAdapter.register(RecommendItem::class, itemBinder)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = RecyclerView.VERTICAL
            setLayoutManager(layoutManager)
            setAdapter(this@RecommendViewContainer.adapter)
        }
        return rootView
    }

    fun updateList(context: Context, list: Any) {
        // list must be a List or this cast throws; the whole list is redrawn because no change
        // positions are known.
        adapter.setItems(list as List<Any>)
        adapter.notifyDataSetChanged()
    }
}
