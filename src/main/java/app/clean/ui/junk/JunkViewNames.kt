package app.clean.ui.junk

import app.clean.core.databinding.CleanupHeaderBinding
import app.model.Tile
import com.airbnb.lottie.LottieAnimationView
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.state.ContentItem
import app.model.state.SyncBatch
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import ui.binding.BaseListAdapter.OnItemClickListener
import kotlin.reflect.KClass

// The scan header's views under the names its updater reads: the summary's background and its scan animation
val CleanupHeaderBinding.headerBackground: View get() = contentView
val CleanupHeaderBinding.scanAnimation: LottieAnimationView get() = animationView

/** A scan tile's size (its position field) as the summary reads it. */
val Tile.trackIdTyped: Long get() = position

/** Registers [binder] for the items of [clazz] on a junk list's multi-type adapter. */
fun <T : Any> MultiTypeAdapter.setup(clazz: KClass<T>, binder: ItemViewDelegate<T, *>) = register(clazz.java, binder)

/** A junk detail row's click as the container takes it: the clicked row's item. */
interface CleanupMenuClickListener : OnItemClickListener {
    fun onItemClicked(item: ContentItem)

    override fun onItemClick(view: View, position: Int, item: Any) = onItemClicked(item as ContentItem)
}

/**
 * A junk group row's check click as the container takes it: the row flips its group's checked state, shows it, and
 * hands on the group with its new state.
 */
interface JunkClassifyClickListener : OnItemClickListener {
    fun onItemClicked(item: SyncBatch, checked: Boolean)

    override fun onItemClick(view: View, position: Int, item: Any) {
        val batch = item as SyncBatch
        batch.enabled = !batch.enabled
        var parent = view.parent
        while (parent != null && parent !is RecyclerView) parent = parent.parent
        (parent as? RecyclerView)?.adapter?.notifyItemChanged(position)
        onItemClicked(batch, batch.enabled)
    }
}

/**
 * The junk container as the chat-app clean page builds it: its clean button's, media row's and group check's
 * callbacks, in the page's order and in its handlers' forms.
 */
fun JunkContainerView(
    context: Context,
    onClean: () -> Unit,
    onItemClick: (Any) -> Any,
    onCheck: (Any, Any) -> Any
): JunkContainerView = JunkContainerView(
    context,
    onClean,
    { checked: Boolean, batch: SyncBatch -> onCheck(checked, batch) },
    { item: ContentItem -> onItemClick(item) }
)
