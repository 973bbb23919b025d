/*
 * Applies a chosen sort option: it stores the option's title, marks matching entries selected,
 * runs the option's callback, refreshes the list, then closes the popup.
 */
package app.sort.popup

import android.view.View
import app.context.BaseCleanupAdapter
import app.model.state.TitledSelection
import com.vellafen.module.widget.SortPopWindow

/** 处理排序弹窗中子项点击的监听器 */
class SortItemClickListener(val popupWindow: SortPopWindow) :
    BaseCleanupAdapter.BaseListAdapter.OnItemClickListener {

    override fun onItemChosen(view: View, position: Int, item: Any) {
        // An item of any other type throws ClassCastException here.
        val selection = item as TitledSelection
        popupWindow.sortTitle = selection.title

        // 更新列表中所有项的选中状态
        for (selection2 in popupWindow.adapter.getItems() as Iterable<TitledSelection>) {
            // Compares against the title just stored, so every entry sharing that title ends up
            // selected.
            selection2.selected = popupWindow.sortTitle == selection2.title
        }

        // 执行所选项的回调
        selection.choices.invoke()
        popupWindow.adapter.notifyDataSetChanged()
        popupWindow.dismiss()
    }
}
