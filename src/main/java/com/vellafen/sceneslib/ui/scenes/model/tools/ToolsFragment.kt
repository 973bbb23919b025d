/*
 * Shows a two-column grid of tool menu icons in a fragment whose ToolsViewModel is shared with the
 * host activity. initObserver watches toolsLiveData, and each emission copies the list's items
 * into a fresh list, sets it on one lazily built MultiTypeAdapter and redraws every row. The
 * adapter is attached to the RecyclerView inside that observer, not in initView. initView sets up
 * TorchController, the toolbar and the grid, while onStop and onDestroyView switch the torch off
 * and rebind the rows.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools

import android.graphics.Color
import android.hardware.camera2.CameraManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import app.context.AppContext as AppContextProvider
import com.app.sceneslib.R
import com.app.sceneslib.databinding.CleanupxFragmentToolsBinding
import app.tools.menu.ToolsItemClickListener
import app.tools.menu.ToolsViewModel
import app.tools.menu.ToolsViewModelFactory
import app.tools.menu.torch.TorchController
import app.tools.menu.item.ToolMenuItemDelegate
import cleanup.icon.model.IconItem
import cleanup.icon.model.IconList
import app.log.Log2
import com.drakeet.multitype.MultiTypeAdapter
import strings.codec.StringDecoder as StringCodec
import strings.codec.StringDecoder as ObjectUtils
import oOOO0O0.OooO0oO.oO0oOo00

@Route(path = "/cleanupx/fragment/tools")
class ToolsFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    // Adapter with the tool menu binder registered for icon items
    private val adapterLazy = lazy {
        val adapter = MultiTypeAdapter()
        val iconItemDelegate = ToolMenuItemDelegate()
        // The click listener gets this fragment and this same adapter instance, so clicks can act
        // on the rows the grid shows.
        iconItemDelegate.schedulerLazy = ToolsItemClickListener(this, adapter)
        adapter.register(IconItem::class.java, iconItemDelegate)
        return@lazy adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_tools
    }

    override fun getViewModel(): BaseViewModel {
        // Scoped to requireActivity(), so the view model outlives this fragment's view and is
        // shared within the activity; requireActivity() throws if the fragment is not attached.
        return ViewModelProvider(requireActivity(), ToolsViewModelFactory())
            .get(ToolsViewModel::class.java)
    }

    override fun initData() {
        Log2.logWarning(StringCodec.decode(byteArrayOf(), 93), oO0oOo00.o00O0oO(byteArrayOf(), 26) + this)
    }

    override fun initObserver() {
        super.initObserver()
        Log2.logWarning(oO0oOo00.o00O0oO(byteArrayOf(), 33), oO0oOo00.o00O0oO(byteArrayOf(), 141) + this)
        (mModel as ToolsViewModel).toolsLiveData.observe(viewLifecycleOwner, Observer { data: IconList ->
            (mBinding as CleanupxFragmentToolsBinding).recyclerView.run {
                // Attach the adapter only while the list has none yet
                if (ObjectUtils.resolve(byteArrayOf(), 49, this) == null) {
                    adapter = this@ToolsFragment.getAdapter()
                }
            }

            // The adapter gets this new list rather than the LiveData's own list, and a null items
            // list gives an empty grid.
            val result = ArrayList<IconItem>()
            data.items?.let {
                result.addAll(it)
            }

            getAdapter().items = result
            // No diff is computed between old and new items, so every row is redrawn.
            getAdapter().notifyDataSetChanged()
        })
    }

    override fun initView() {
        Log2.logWarning(StringCodec.decode(byteArrayOf(), 208), oO0oOo00.o00O0oO(byteArrayOf(), 120) + this)

        // TorchController holds shared state, and each new view clears its flag and gives it the
        // system camera manager from the application context.
        TorchController.torchEnabled = false
        TorchController.cameraManager =
            AppContextProvider.getAppContext().getSystemService(oO0oOo00.o00O0oO(byteArrayOf(), 169)) as CameraManager
        TorchController.torchEnabled = false
        (mBinding as CleanupxFragmentToolsBinding).toolbarContainer.container
            .setBackgroundColor(Color.parseColor(StringCodec.decode(byteArrayOf(), 152)))
        (mBinding as CleanupxFragmentToolsBinding).toolbarContainer.toolbar.apply {

            title = StringCodec.decode(byteArrayOf(), 150)

            // When the fragment is detached, activity is null and the click does nothing.
            setNavigationOnClickListener { activity?.onBackPressed() }
        }
        (mBinding as CleanupxFragmentToolsBinding).recyclerView.layoutManager = GridLayoutManager(context, 2)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns the torch off when the view goes away, then rebinds every row after the change.
        TorchController.turnOff()
        getAdapter().notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Doing this on stop too keeps the torch off whenever the fragment is hidden, even if its
        // view survives.
        TorchController.turnOff()
        getAdapter().notifyDataSetChanged()
    }

    fun getAdapter(): MultiTypeAdapter {
        // The first call builds the adapter and later calls reuse it, so the observer and the
        // lifecycle callbacks share one instance.
        return adapterLazy.value
    }

    companion object {
        const val DEFAULT_INDEX = 0

        init {
            oO0oOo00.o00O0oO(byteArrayOf(), 68)
        }
    }
}
