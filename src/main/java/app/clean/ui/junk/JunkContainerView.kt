/*
 * Builds a collapsible panel with two vertical lists, classify rows of SyncBatch and detail rows
 * of ContentItem, plus a clean button. createView inflates and binds the layout and gives each
 * list an adapter whose clicks go to the constructor callbacks. It must run before
 * setAdapterForType or any expand toggle, because it sets the lateinit binding and adapters.
 * Tapping the expand row flips expandedState, and its observer swaps the arrow and the classify
 * list's visibility.
 */
package app.clean.ui.junk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentHolder
import app.base.core.lib.common.widget.drawable.DividerDrawable
import app.clean.cleanup.R
import app.clean.cleanup.databinding.CleanupTxJunkContainerBinding
import app.clean.common.util.ResourceUtils
import app.model.Tile
import app.cleanup.media.adapter.CleanupMenuAdapter
import app.cleanup.media.adapter.JunkClassifyAdapter
import app.model.state.AccountDetails
import app.model.state.ContentItem
import app.model.state.SyncBatch
import app.list.adapter.MediaAdapter
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.Delegates
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration

class JunkContainerView(
    context: Context,
    private val onDismiss: () -> Unit,
    val onToggle: (Boolean, SyncBatch) -> Unit,
    val onItemClick: (ContentItem) -> Unit
) : BaseViewContainer<Any>(context) {
    var accountDetails: AccountDetails? = null
    val items = ArrayList<SyncBatch>()
    lateinit var binding: CleanupTxJunkContainerBinding
    lateinit var layoutBinder: MediaAdapter
    lateinit var adapter: MediaAdapter
    var itemCount = 0

    // Shows or hides the classify list and flips the arrow icon
    private var expandedState: Boolean by Delegates.observable(true) { _, _, expanded ->
        if (expanded) {
            binding.arrowView.setBackgroundResource(R.drawable.cleanup_icon_arrow_down)
            binding.classifyList.visibility = View.VISIBLE
        } else {
            binding.arrowView.setBackgroundResource(R.drawable.cleanup_icon_arrow_up)
            binding.classifyList.visibility = View.GONE
        }
    }

    override fun createView(context: Context): View {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.cleanup_tx_junk_container, null, false)
        rootView = contentView
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        rootView.layoutParams = RelativeLayout.LayoutParams(-1, -2)
        // The !! throws if the inflated layout is not a data-binding layout.
        binding = DataBindingUtil.bind<CleanupTxJunkContainerBinding>(rootView)!!
        layoutBinder = MediaAdapter()
        adapter = MediaAdapter()
        // Each checkbox change on a classify row is passed to onToggle with the checked flag first
        // and the row's batch second.
        layoutBinder.setup(SyncBatch::class, JunkClassifyAdapter().apply {
            onItemClickListener = object :
                JunkClassifyClickListener {
                override fun onItemClicked(item: SyncBatch, checked: Boolean) {
                    onToggle(checked, item)
                }
            }
        })
        adapter.setup(ContentItem::class, CleanupMenuAdapter().apply {
            onItemClickListener = object : CleanupMenuClickListener {
                override fun onItemClicked(item: ContentItem) {
                    onItemClick(item)
                }
            }
        })
        setupRecyclerView(binding.classifyList, layoutBinder)
        setupRecyclerView(binding.detailList, adapter)
        binding.expandLayout.setOnClickListener {
            expandedState = !expandedState
        }
        // The button's look and clickability are set after the listener, because
        // setOnClickListener makes a view clickable again.
        binding.cleanButton.setOnClickListener {
            onDismiss.invoke()
        }
        binding.cleanButton.text = o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 62)
        binding.cleanButton.alpha = 0.5f
        binding.cleanButton.isClickable = false
        return rootView
    }

    /**
     * Gives the Tile to every detail item whose type matches, so two items of type 3 both get it.
     * The list refreshes even when no item matches.
     */
    fun setAdapterForType(type: Int, tile: Tile) {
        (adapter.items as List<ContentItem>).forEach {
            if (type == it.type) {
                it.extra = tile
            }
        }
        adapter.notifyDataSetChanged()
    }

    fun setupRecyclerView(recyclerView: RecyclerView, adapter: MediaAdapter) {
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context).apply {
                orientation = RecyclerView.VERTICAL
            }
        // Orientation 1 is VERTICAL. The int given to DividerDrawable is density times 1.0,
        // rounded by adding 0.5 and truncating, so density 2.75 gives 3.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, 1).apply {
            this.setDrawable(
                DividerDrawable(
                    (o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oOOo0oO0(
                        byteArrayOf(), 214, AppComponentHolder.baseAppComponent.context().resources
                    ).density * 1.0f + 0.5f).toInt()
                ).apply {
                    drawable = androidx.core.content.res.ResourcesCompat.getDrawable(
                        ResourceUtils.getResources(), R.color.cleanup_divider, null
                    )
                })
        })
        recyclerView.adapter = adapter
    }
}
