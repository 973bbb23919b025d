/*
 * Shows a two-level checklist of tracks taken from tiles stored in a shared holder, and hands the
 * checked ones to a scene. initData clears the view model's groups and rebuilds them, grouping
 * tracks first by number and then by title, with each title's tracks attached to a copy of the
 * tile whose label matches. After rebuildItems, the observers in initObserver push the resulting
 * items into a MultiTypeAdapter and show the total size on the clean button. A click gathers the
 * tracks of enabled children, stores them back in the holder and launches a scene.
 */
package com.vellafen.sceneslib.ui.zenroRex

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.drakeet.multitype.MultiTypeAdapter
import com.app.scenes.R
import com.app.scenes.databinding.CleanupFragmentJunkDetailBinding
import app.config2.ConfigEntry
import app.config2.ToggleState
import ui.binding.base.BaseBindingFragment
import androidx.databinding.ViewDataBinding
import ui.binding.base.BaseViewModel
import app.model.Tile
import app.model.Track
import zenrorex.viewmodel.ZenroRexViewModel
import zenrorex.viewmodel.ZenroRexViewModelFactory
import zenrorex.viewmodel.ItemCheckListener
import zenrorex.viewmodel.GroupSelectListener
import app.home.adapter.ZenroRexAdapter
import app.home.adapter.ZenroRexAdapter2
import com.app.widget.click.debouncedClicks
import com.lib.core.util.cache.memory.ByteStringBuilderHolder
import com.lib.core.util.text.format.SizeFormatter
import strings.codec.StringDecoder as ViewRipple
import strings.codec.StringDecoder as RippleCircleView

@Route(path = "/scene/fragment/junk_detail")
class ZenroRexFragment : BaseBindingFragment<ViewDataBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.cleanup_fragment_junk_detail

    /**
     * The factory's ZenroRexViewModel is returned here, which is what lets requireModel cast
     * mModel without failing.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(this, ZenroRexViewModelFactory()).get(ZenroRexViewModel::class.java)
    }

    override fun initData() {
        activity?.setTitle(ViewRipple.decode(byteArrayOf(), 113))
        val tiles = ByteStringBuilderHolder.holder.get(ViewRipple.decode(byteArrayOf(), 163)) as? MutableList<Tile>

        val model = requireModel()
        // Groups are cleared before the empty check, so a missing or empty tile list leaves no
        // groups, and rebuildItems is not called.
        model.getGroups().clear()

        if (tiles.isNullOrEmpty()) return

        // 先按类型分组，再按应用分组
        val allTracks = tiles.flatMap { it.tracks ?: emptyList() }
        // Tracks from every tile go into one pool before grouping, so tracks with number 1 coming
        // from two different tiles end up in the same group.
        val tracksByType = allTracks.groupBy { it.number }

        tracksByType.forEach { (type, tracks) ->
            val title = when (type) {
                1 -> RippleCircleView.decode(byteArrayOf(), 203)
                2 -> ViewRipple.decode(byteArrayOf(), 130)
                3 -> RippleCircleView.decode(byteArrayOf(), 105)
                4 -> ViewRipple.decode(byteArrayOf(), 16)
                else -> RippleCircleView.decode(byteArrayOf(), 133)
            }

            // The group total covers every track of this number, including titles that match no
            // tile label and so get no child below.
            val total = model.totalSize(tracks)
            val group = ConfigEntry(title, total, false, true)

            val children = mutableListOf<ToggleState>()
            // With tracks titled A, A and B, this gives two children, one holding two tracks and
            // one holding a single track.
            val tracksByName = tracks.groupBy { it.title }

            tracksByName.forEach { (name, groupedTracks) ->
                tiles.find { it.label == name }?.let { targetTile ->
                    val newTiles = mutableListOf<Track>().apply { addAll(targetTile.tracks!!) }
                    val newTile = Tile(
                        type = targetTile.type,
                        rank = targetTile.rank,
                        label = targetTile.label,
                        icon = targetTile.icon,
                        position = targetTile.position,
                        source = targetTile.source,
                        tracks = newTiles
                    )
                    newTile.tracks = groupedTracks as MutableList<Track>
                    // Each child tile's position holds the total size of just its grouped tracks,
                    // not that of the original tile.
                    newTile.position = model.totalSize(groupedTracks)
                    // The parent group is passed in with the tile.
                    children.add(ToggleState(true, newTile, group))
                }
            }

            group.items = children
            model.getGroups().add(group)
        }

        model.rebuildItems()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.cleanButton.debouncedClicks {
            val model = requireModel()
            val activity = requireContext()
            // 收集已勾选应用的文件
            val result = mutableListOf<Track>()
            val items = mutableListOf<Tile>()
            // Only children whose enabled flag is set contribute their tile, and that tile's
            // tracks are added at 107.
            model.getGroups().forEach { group ->
                group.items?.forEach {
                    if (it.enabled) {
                        items.add(it.owner)
                    }
                }
            }
            items.forEach {
                it.tracks?.let {
                    result.addAll(it)
                }
            }
            // When nothing is checked, nothing is stored and no scene is launched, but Source2 is
            // still set to true below.
            if (result.isNotEmpty()) {
                ByteStringBuilderHolder.holder.put(ViewRipple.decode(byteArrayOf(), 31), result)
                ScenesManager.instance.launch(activity, 10)
            }
            model.Source2.value = true
        }
    }

    /**
     * Being lazy, one adapter instance is reused across every items emission, with group rows and
     * child rows each bound by their own adapter.
     */
    private val adapterLazy = lazy {
        MultiTypeAdapter().apply {
            register(ConfigEntry::class.java, ZenroRexAdapter().apply {
                listener = ItemCheckListener(this@ZenroRexFragment)
            })
            register(ToggleState::class, ZenroRexAdapter2().apply {
                listener = GroupSelectListener(this@ZenroRexFragment)
            })
        }
    }

    fun getAdapter(): MultiTypeAdapter = adapterLazy.value

    private fun requireModel() = mModel as ZenroRexViewModel

    private val binding: CleanupFragmentJunkDetailBinding
        get() = mBinding as CleanupFragmentJunkDetailBinding

    override fun initObserver() {
        super.initObserver()
        requireModel().itemsLiveData.observe(viewLifecycleOwner, Observer { items ->
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.adapter = getAdapter()
            }
            getAdapter().items = items
            // Every emission redraws the whole list.
            getAdapter().notifyDataSetChanged()
        })
        requireModel().totalSizeLiveData.observe(viewLifecycleOwner, Observer { totalSize ->
            binding.cleanButton.text = "${ViewRipple.decode(byteArrayOf(), 224)}${SizeFormatter.formatSize(totalSize)}"
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_TYPE = 0

        /**
         * Lets code that holds a fragment instance reach its private view model.
         */
        fun requireModel(fragment: ZenroRexFragment) = fragment.requireModel()

        init {
            RippleCircleView.decode(byteArrayOf(), 151)
        }
    }
}
