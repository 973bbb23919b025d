package app.gallery.preview

import android.view.View
import app.cache.model2.CacheRecord
import app.cleanup.ui.adapter.RecycledAdapter
import app.cache.repo.CacheRepository
import app.gallery.preview.databinding.RecycledFragmentBinding
import app.ixlalor.RecycledConfirmDialog
import com.drakeet.multitype.MultiTypeAdapter
import common.lifecycle.ValueStore
import ui.binding.BaseListAdapter

/** The recycle bin page's binding and folder as its observers and listeners read them. */
val RecycledFragment.binding: RecycledFragmentBinding get() = mBinding

fun RecycledFragment.getFolderPath(): String = folderPath

/** The bin's row listeners: the check area opens the record's preview, a row click picks or unpicks it. */
typealias RecordTextClickListener = ItemNavigationListener
typealias RecordItemClickListener = SelectionToggleListener

/** The bin's selection store as the page observes it, and its observer: the picked count and select-all box. */
val CacheRepository.schedulerLazy: ValueStore<List<CacheRecord>> get() = cache
typealias RefreshFragment = SelectionCountObserver<Any?>

/** The confirm dialog's listener, set in the call form the pick button uses. */
fun RecycledConfirmDialog.setListener(listener: RecycledConfirmDialog.ConfirmListener) = setConfirmListener(listener)

/** The list adapter's items, set in the call form the bin page's observer uses. */
internal fun MultiTypeAdapter.setItems(list: List<Any>) {
    items = list
}

/** The row click listener under the name the bin page sets it. */
var RecycledAdapter.onItemListener: BaseListAdapter.OnItemClickListener?
    get() = onItemClickListener
    set(value) {
        onItemClickListener = value
    }

/** The check area's click listener under the name the bin page sets it: it gets the row's record. */
var RecycledAdapter.textViewListener: BaseListAdapter.OnItemClickListener?
    get() = checkListener?.let { listener ->
        object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, item: Any) =
                listener.onCheckClick(view, position, item as CacheRecord)
        }
    }
    set(value) {
        checkListener = value?.let { listener ->
            object : RecycledAdapter.OnCheckClickListener<CacheRecord> {
                override fun onCheckClick(view: View, position: Int, item: CacheRecord) =
                    listener.onItemClick(view, position, item)
            }
        }
    }
