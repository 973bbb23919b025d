/*
 * Shows one folder's cache records in a three-column grid with a select-all toggle. newInstance
 * puts the folder path in the arguments. initData reads it back, picks the title for both header
 * views by whether the path contains a marker string, then observes the view model's list for that
 * folder and the repository's scheduler for refreshes. initView registers the record binder and
 * its click listeners with the MultiType adapter and adds spacing dividers.
 */
package app.gallery.preview

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import ui.binding.base.BaseBindingFragment
import app.context.AppContext
import app.cleanup.ui.adapter.RecycledAdapter
import app.cache.model2.CacheRecord
import app.gallery.preview.databinding.RecycledFragmentBinding as FragmentRecycledBinding
import app.cache.repo.CacheRepository
import app.gallery.viewmodel.RecycledViewModel
import app.di.baseAppComponent
import app.common.base.core.kit.widget.drawable.DividerDrawable
import strings.codec.StringDecoder as CallBridge
import strings.codec.StringDecoder as StringCipher
import com.drakeet.multitype.MultiTypeAdapter
import oOOO0O0.OooO0oO.oO0oOo00
import androidx.recyclerview.widget.DividerItemDecoration

class RecycledFragment : BaseBindingFragment<FragmentRecycledBinding, RecycledViewModel>() {

    /**
     * Single adapter shared by the grid, with items bound by the CacheRecord binder registered in
     * initView.
     */
    val adapter = MultiTypeAdapter()

    /**
     * Assigned in initData from the arguments, defaulting to an empty string when the key is
     * absent.
     */
    lateinit var folderPath: String
    var allSelected = false
    val selectedItems = mutableListOf<CacheRecord>()
    companion object {

        init {
            // Runs the decoder once when the class is loaded.
            StringCipher.decode(byteArrayOf(), 205)
        }

        fun newInstance(folderPath: String): RecycledFragment {
            val args = Bundle()
            args.putString(oO0oOo00.o00O0oO(byteArrayOf(), 35), folderPath)
            val fragment = RecycledFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.cleanupx_fragment_recycled

    override fun initData() {
        arguments?.apply {
            folderPath = getString(StringCipher.decode(byteArrayOf(), 141), "")
            val folderName = if (folderPath.contains(oO0oOo00.o00O0oO(byteArrayOf(), 245))) {
                oO0oOo00.o00O0oO(byteArrayOf(), 229)
            } else {
                oO0oOo00.o00O0oO(byteArrayOf(), 239)
            }
            mBinding.tvTitle.text = folderName
            mBinding.tvHeader.text = folderName
        }
        // Observed with the activity as lifecycle owner, matching the activity-scoped view model
        // from getViewModel.
        mModel.selectItems(folderPath).observe(requireActivity(), PageListObserver<Any?>(this))

        CacheRepository.getInstance().schedulerLazy.observe(this, RefreshFragment(this))
    }


    val items = ArrayList<CacheRecord>()
    override fun initView() {

        val binder = RecycledAdapter()
        binder.textViewListener = RecordTextClickListener(this)
        binder.onItemListener = RecordItemClickListener()
        adapter.register(CacheRecord::class, binder)
        mBinding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        // Orientation 0 is horizontal in DividerItemDecoration, so the drawable spaces the columns
        // apart.
        val decoration = DividerItemDecoration(requireActivity(), 0)
        val appResources = baseAppComponent.context().resources
        // 8dp in pixels, rounded
        val spacing = (CallBridge.metricsOf(byteArrayOf(), 214, appResources).density * 8.0f + 0.5f).toInt()
        decoration.setDrawable(DividerDrawable(spacing))
        mBinding.recyclerView.addItemDecoration(decoration)

        mBinding.recyclerView.adapter = adapter

        mBinding.ivSelectAll.setOnClickListener {
            allSelected = !allSelected
            if(allSelected) {
                mBinding.ivSelectAll.background = AppContext.getResources()
                    .getDrawable(R.drawable.cleanupx_checkbox_selected, null)
            }else{
                mBinding.ivSelectAll.background = AppContext.getResources()
                    .getDrawable(R.drawable.cleanupx_checkbox_white_unselectd, null)
            }
            // The repository receives the inverse of the new flag, so selecting all passes false
            // and clearing passes true.
            CacheRepository.getInstance().applyBatch(selectedItems, !allSelected)
        }

    }

    override fun getViewModel(): RecycledViewModel {
        // activityViewModels shares one instance with the activity and its other fragments.
        return activityViewModels<RecycledViewModel>().value
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
