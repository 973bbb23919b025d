/*
 * Shows a list of points from PointViewModel in a RecyclerView, together with a count label and
 * grey divider lines. initView sets up the layout manager and divider. initData observes the
 * model's menuList and then asks the model to load. Each list the model emits replaces the adapter
 * items and updates the count. The adapter is created once, on first use, and is reused for every
 * emission.
 */
package com.vellafen.module.cleanup.ui.point

import android.graphics.drawable.Drawable
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.common.lib.base.widget.drawable.DividerDrawable
import app.feature.base.ui.mvvm.BaseMvvmFragment
import ui.binding.base.BaseViewModel
import app.feature.cleanup.main.R
import app.feature.cleanup.main.databinding.CleanupFragmentPointBinding
import app.feature.cleanup.main.point.binder.PointItemBinder
import app.feature.cleanup.main.point.page.PointItemListener
import app.cleanup.point.menu.PointViewModel
import app.feature.data.entity.PointEntity
import strings.codec.StringDecoder as TextDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import strings.codec.StringDecoder

/**
 * ARouter registers this fragment under this path, so it can be opened by path.
 */
@Route(path = "/cl/fragment/point")
class PointFragment : BaseMvvmFragment() {
    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_point
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(PointViewModel::class.java)
    }

    /**
     * Built on first use; each PointEntity item is drawn by a PointItemBinder whose listener is
     * given this fragment.
     */
    private val adapterLazy = lazy {
        val adapter = MultiTypeAdapter().apply {
            register(PointEntity::class.java, PointItemBinder().apply {
                listener = PointItemListener(this@PointFragment)
            })
        }
        adapter
    }

    private fun getAdapter( fragment: PointFragment): MultiTypeAdapter {
        return fragment.adapterLazy.value
    }

    private fun getBinding(fragm: PointFragment): CleanupFragmentPointBinding {
        // The cast runs on every call and throws if mBinding is not a CleanupFragmentPointBinding.
        return fragm.mBinding as CleanupFragmentPointBinding
    }

    override fun initData() {
        (mModel as PointViewModel).menuList.observe(this, Observer<List<Any>> {
            // The same adapter is set again on every emission, and notifyDataSetChanged redraws
            // the whole list rather than computing differences.
            getBinding(this).recyclerView.adapter = getAdapter(this)
            getAdapter(this).items = it
            getAdapter(this).notifyDataSetChanged()
            // The count shows the full list size, for example 3 for three points.
            getBinding(this).tvCount.text = it.size.toString()
            // Only an empty list changes the description; a later non-empty list keeps the text
            // that was set before.
            if (it.size == 0)
                getBinding(this).tvDesc.text = StringDecoder.decode(byteArrayOf(), 208)
        })
        (mModel as PointViewModel).loadPoints()
    }

    override fun initView() {
        activity?.setTitle(TextDecoder.decode(byteArrayOf(), 76))
        getBinding(this).recyclerView.layoutManager = LinearLayoutManager(this.context)
        getBinding(this).recyclerView.addItemDecoration(DividerItemDecoration(
            getBinding(this).recyclerView.context,
            LinearLayout.VERTICAL).apply {
            // Each invoke builds a new divider drawable with a thickness of 1.
            setDrawable(DividerProvider.invoke())
        })

    }

    object DividerProvider : () -> Drawable {
        override fun invoke(): Drawable {
            return DividerDrawable(1).apply {
                // An opaque light grey; toInt keeps the ARGB bits, because the literal is too
                // large for Int and is typed as Long.
                color = 0xFFC8C8C8.toInt()
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }

}
