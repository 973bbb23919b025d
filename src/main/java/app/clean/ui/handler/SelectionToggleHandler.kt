/*
 * Applies a check or uncheck of one SyncBatch to the CleanModel's listState, then passes that same
 * mutated state object to the model's notifier.
 */
package app.clean.ui.handler

import app.model.state.SyncBatch
import app.clean.ui.viewmodel.CleanModel
import com.vellafen.module.tx.TxCleanFragment
import kotlin.jvm.internal.Lambda

/**
 * 选中状态切换处理器。
 * 
 * <p>用户勾选或取消勾选某个条目时，更新模型中的选中大小与选中列表，
 * 然后通知状态变更。</p>
 * 
 */
class SelectionToggleHandler(
    /** 宿主 Fragment 引用。 */
    @JvmField val fragment: TxCleanFragment,
) : Lambda<Any>(2), (Any, Any) -> Any {
    override fun invoke(a: Any, b: Any): Any {
        val checked = a as Boolean
        val item = b as SyncBatch
        val flag = TxCleanFragment.flag
        val model = fragment.mModel as CleanModel
        val state = model.listState
        // Checking adds the batch's timestamp to offset and leaves one copy of the batch in items,
        // because any existing copy is removed before the add. Unchecking subtracts the timestamp
        // and removes the batch. If items is null, only offset changes.
        if (checked) {
            state.offset += item.timestamp
            val items = state.items
            // 已在列表中则先移除，避免重复加入
            if (items != null && items.contains(item)) {
                state.items?.remove(item)
            }
            state.items?.add(item)
        } else {
            state.offset -= item.timestamp
            val items = state.items
            if (items != null && items.contains(item)) {
                state.items?.remove(item)
            }
        }
        model.mNotifier.notifyChanged(model.listState)
        return Unit
    }
}
