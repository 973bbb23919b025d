package app.cleanup.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.cache.model2.CacheRecord
import app.cache.repo.CacheRepository
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import common.lifecycle.ValueStore

/** A recycle-bin record as the rows read it: its size, its file path (title) and its kind (url). */
internal val CacheRecord.size: Long? get() = sizeBytes
internal val CacheRecord.path: String? get() = title
internal val CacheRecord.type: String? get() = url

/** The bin's selection (the repository's selection store) and its picked records. */
internal val CacheRepository.selection: ValueStore<List<CacheRecord>> get() = cache
internal fun ValueStore<List<CacheRecord>>.getSelectedItems(): List<CacheRecord>? = current()

/** The binder's list adapter and its items, in the call form the rows use. */
internal fun <T, VH : RecyclerView.ViewHolder> ItemViewBinder<T, VH>.getAdapter(): MultiTypeAdapter = adapter
internal fun MultiTypeAdapter.getItems(): List<Any> = items
internal fun MultiTypeAdapter.items(): List<Any> = items
internal val MultiTypeAdapter.currentList: List<Any> get() = items
