/*
 * Shows TrackEntity items in a three-column grid, grouped by age into buckets, each optionally led
 * by a full-width header row, and keeps its selection in step with the shared SelectionTracker.
 * newInstance packs the id list, header flag and source string into the arguments, and initData
 * reads them back. initData also wires observers on the tracker and on the activity-scoped
 * DocumentViewModel. Each view-model update calls groupByAge, which sorts, buckets and flattens
 * the items into displayItems and pushes that list to the lazily built adapter.
 */
package app.clean.ui

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.selection.tracker.SelectionTracker
import app.clean.viewmodel.DocumentViewModel
import app.cleanup.R
import app.cleanup.databinding.FragmentCyleLorBinding
import app.cleanup.media.adapter.CategoryAdapter
import app.cleanup.media.adapter.MediaItemBinder
import app.gallery.preview.media.MediaItem
import app.media.adapter.MediaAdapter
import app.model.TrackEntity
import app.model.state.PageResult
import ui.binding.base.BaseBindingFragment

class CyleLorFragment: BaseBindingFragment<FragmentCyleLorBinding, DocumentViewModel>() {
    var selectionMode = false
    var items: List<TrackEntity>? = null
    private var showHeaders = true
    private val displayItems = ArrayList<Any>()
    companion object{

        // The same key calls are used again in initData, so keys and values must stay paired on
        // both sides.
        fun newInstance(mediaIds:ArrayList<Int>, showHeaders: Boolean, from: String): CyleLorFragment {
            val bundle = Bundle()
            bundle.putIntegerArrayList(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 148), mediaIds)
            bundle.putBoolean(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 175), showHeaders)
            bundle.putString(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 73), from)
            val fragment = CyleLorFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_media_clean
    }

    override fun getViewModel(): DocumentViewModel {
        // Scoped to the activity, so other fragments of the same activity share this
        // DocumentViewModel instance.
        return ViewModelProvider(requireActivity(),
            DocumentViewModel.Factory()
        ).get(DocumentViewModel::class.java)
    }

    override fun initData() {
        // The id list is required: if the arguments or that key are missing, a
        // NullPointerException is thrown. Bundle.getBoolean returns false for an absent key, so
        // the true fallback below only applies when there are no arguments at all.
        selectedIds = arguments?.getIntegerArrayList(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 148)) ?: throw NullPointerException(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 72))
        showHeaders = arguments?.getBoolean(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 175)) ?: true
        from = arguments?.getString(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 73), o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 219)) ?: oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 223)
        // A non-empty selection turns on selection mode, and the full rebind redraws the checked
        // state of every cell.
        SelectionTracker.getInstance().selectionLiveData.observe(viewLifecycleOwner, Observer {
            selectedIds = it as ArrayList<Int>
            selectionMode = it.isNotEmpty()
            adapter.notifyDataSetChanged()
        })
        mModel.documents.observe(viewLifecycleOwner) {
            items = it
            groupByAge(2)
        }
        mModel.selectedIds.observe(viewLifecycleOwner){
            mediaList = ArrayList(it)
            groupByAge(2)
        }
        // Seeds selectedIds from the view model's mediaList so the observer above runs and builds
        // the first grouping.
        mModel.selectedIds.value = mModel.mediaList
        // The title is set only for the two matched sources; any other value leaves it unchanged.
        when(from){
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 136) -> mBinding.title.text = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 111)
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 31)  -> mBinding.title.text = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 89)
        }
    }

    val adapter by lazy {
        MediaAdapter().apply {
            // Header rows hand over their page; its MediaItem entries are appended and the list is
            // regrouped with R.id.item_id as the sort key.
            register(PageResult::class.java, CategoryAdapter { _, page, _ ->
                mediaList.addAll(page.items.filterIsInstance<MediaItem>())
                groupByAge(R.id.item_id)
            })
            register(TrackEntity::class.java, MediaItemBinder { item ->
                SelectionTracker.getInstance().setSelection(listOf(item), true)
            })
        }
    }

    override fun initView() {
        mBinding.rvMedias.layoutManager = GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A header takes all 3 spans, so it fills a whole row, while each item takes 1
                    // of 3 columns.
                    return if (adapter.currentList[position] is PageResult) 3 else 1
                }
            }
        }
        mBinding.clean.setOnClickListener {
            // Acts as a toggle: with a selection it clears everything, otherwise it deselects
            // every loaded item.
            if (selectionMode) SelectionTracker.getInstance().clear()
            else {
                SelectionTracker.getInstance().setSelection(items.orEmpty(), false)
            }
        }
    }

    private var mediaList = ArrayList<MediaItem>()

    var selectedIds = ArrayList<Int>()

    var from: String = oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 244)

    // 按排序方式排序后，按添加时间分组（一周内、一月内、一年内、更早）
    fun groupByAge(id: Int) {
        // Only 1, 2, 4 and 8 pick a comparator; any other id keeps the current order.
        when(id){
            1 -> items = items?.sortedWith(TimeAscComparator())
            2 -> items = items?.sortedWith(DateComparator())
            4 -> items = items?.sortedWith(ItemOrderComparator())
            8 -> items = items?.sortedWith(ItemSizeComparator())
        }
        items.also {
            // The adapter is attached on the first grouping rather than in initView.
            if (mBinding.rvMedias.adapter ==  null) mBinding.rvMedias.adapter = adapter
            mediaList.clear()
        }?.groupBy { item ->
            val now = System.currentTimeMillis()
            // Age is now minus item.duration, read as milliseconds. For example, a gap of 10 days
            // fails the 7-day test but passes the 30-day test, so the item lands in bucket 2.
            val dateAdded = item.duration
            when {
                (now - dateAdded) < 7 * 24 * 3600 * 1000L -> 1
                (now - dateAdded) < 30 * 24 * 3600 * 1000L -> 2
                (now - dateAdded) < 365 * 24 * 3600 * 1000L -> 3
                else -> 4
            }
        }.also { map ->
                displayItems.clear()
                map?.forEach { // 插入头部（当允许显示时）
                    if (showHeaders) {
                        // The header carries the bucket key and that bucket's items.
                        displayItems.add(PageResult(true, it.key,it.value))
                    }
                    displayItems.addAll(it.value)
                }
        }
        adapter.submitList(displayItems)
        // displayItems is the same instance every time, so a full refresh follows the submit.
        adapter.notifyDataSetChanged()
    }
}
