/*
 * Fragment for the scenes_fragment_landing_header_one_key_clean layout. It shares the activity's
 * ScenesViewModel and holds a lazily built MediaAdapter for native ad items.
 */
package app.scenes.header

import androidx.lifecycle.ViewModelProvider
import app.list.adapter.MediaAdapter
import app.ad.feed.ui.adapter.NativeAdAdapter
import app.nativead.item.NativeAdItem
import cn.app.main.R.layout as ResourceIds
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel

class OneKeyCleanFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return ResourceIds.scenes_fragment_landing_header_one_key_clean
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), AdViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter is built on first access, not at construction, so requireActivity throws
     * IllegalStateException if the fragment is detached at that moment.
     */
    private val viewModelLazy = lazy {
        MediaAdapter().apply {
            // NativeAdItem entries are handled by NativeAdAdapter, which is given
            // AdStatusConsumer, and that consumer discards every AdStatus it accepts.
            register(NativeAdItem::class, NativeAdAdapter(requireActivity(), AdStatusConsumer))
        }
    }
}
