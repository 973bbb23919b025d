package app.gallery.preview2

import app.cache.model2.CacheRecord
import app.cleanup.ui.adapter.GalleryThumbAdapter
import app.gallery.base.BaseCleanupAdapter
import app.ixlalor.RecycledConfirmDialog
import com.vellafen.gallery.datebase.GalleryDataBase
import ui.binding.BaseListAdapter
import android.view.View

/** The confirm dialog's records and listener in the call forms the preview's action sheet uses. */
internal fun RecycledConfirmDialog.setData(list: List<CacheRecord>, mode: String) = setItems(list, mode)

internal fun RecycledConfirmDialog.setCallback(listener: RecycledConfirmDialog.ConfirmListener) = setConfirmListener(listener)

/** The gallery database, as the preview page reads it. */
internal val GalleryDataBase.Companion.instance: GalleryDataBase get() = databaseLazy.value

/** The thumbnail rows' click listener under the name the preview page sets it. */
internal var GalleryThumbAdapter.clickHandler: BaseCleanupAdapter.BaseListAdapter.OnItemClickListener?
    get() = onItemClickListener?.let { listener ->
        object : BaseCleanupAdapter.BaseListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, item: Any?) {
                if (item != null) listener.onItemClick(view, position, item)
            }
        }
    }
    set(value) {
        onItemClickListener = value?.let { handler ->
            object : BaseListAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int, item: Any) = handler.onItemClick(view, position, item)
            }
        }
    }
