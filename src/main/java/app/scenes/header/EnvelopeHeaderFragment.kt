/*
 * Shows an envelope scene's items as a vertical list in the landing header. initData takes the
 * items from the activity-scoped ScenesViewModel. initView then sorts a copy of them and hands it
 * to a MediaAdapter built by ProviderDelayAction.
 */
package app.scenes.header

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.SceneItemRank
import app.cooling.card.EnvelopeScene
import cn.app.main.R.layout as ResourceIds
import app.scenes.ads.loading.AdViewModelFactory
import app.scenes.ads.loading.ScenesViewModel
import app.scenes.databinding.EnvelopeHeaderBinding
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import java.util.Collections

class EnvelopeHeaderFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {

    /**
     * Null until initData finds an EnvelopeScene. It stays null for any other scene, and initView
     * then shows an empty list.
     */
    private var envelopeItems: List<SceneItemRank>? = null

    override fun getLayoutId(): Int =
        ResourceIds.scenes_fragment_landing_header_envelope

    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity(), AdViewModelFactory())
            .get(ScenesViewModel::class.java)

    override fun initData() {
        val scene = (getMModel() as ScenesViewModel).getScene()
        if (scene is EnvelopeScene) {
            envelopeItems = scene.items
        }
    }

    override fun initView() {
        (getMBinding() as EnvelopeHeaderBinding).recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        // The lazy delegate is read on the next line, so the adapter is built at once, and each
        // initView call makes a new one.
        val mediaAdapter by lazy(ProviderDelayAction)
        (getMBinding() as EnvelopeHeaderBinding).recyclerView.adapter =
            mediaAdapter
        envelopeItems?.let {
            if (it.isNotEmpty()) {
                val copiedEnvelopeItems = it.toMutableList()
                if (copiedEnvelopeItems.size > 1) {
                    // Sorts by SceneItemRank's natural order on the copy, so the list held by the
                    // scene keeps its own order.
                    Collections.sort(copiedEnvelopeItems)
                }
                mediaAdapter.setItems(copiedEnvelopeItems)
            }
        }
        mediaAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
