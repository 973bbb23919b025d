/*
 * Keeps one shared list of selected tracks and republishes it through LiveData after every change
 * made by deselect, clear, toggle or setSelection. The companion creates the single tracker lazily
 * and hands it out under several names.
 */
package app.selection.tracker

import app.model.Track
import strings.codec.StringDecoder
import androidx.lifecycle.MutableLiveData

/**
 * 选择跟踪器，用于管理选择的项目
 */
class SelectionTracker {

    companion object {
        private val instanceLazy: Lazy<SelectionTracker> = lazy(mode = LazyThreadSafetyMode.NONE) {
            SelectionTracker()
        }

        init {
            StringDecoder.decode(byteArrayOf(), 229)
        }

        /**
         * 获取单例实例
         */
        fun getInstance(): SelectionTracker = instanceLazy.value

        // the instance under the other names its callers use
        val instance: SelectionTracker
            /**
             * JvmName is needed because this getter would otherwise compile to getInstance(),
             * clashing with the function of that name.
             */
            @JvmName("instanceOf") get() = getInstance()

        fun instance(): SelectionTracker = getInstance()

        val selectionTracker: SelectionTracker
            get() = getInstance()
    }

    // 选择列表的可观察数据
    val selectionLiveData = MutableLiveData<List<Track>>()

    val selectedLiveData: MutableLiveData<List<Track>>
        get() = selectionLiveData

    // 已选择项目的列表
    val selectedItems = mutableListOf<Track>()

    /**
     * 取消选择项目
     * @param item 要取消选择的项目
     */
    fun deselect(item: Track) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        }
        // Publishes even when the item was not selected, so observers get a value on every call.
        selectionLiveData.postValue(selectedItems)
    }

    /**
     * 清除所有选择
     */
    fun clear() {
        selectedItems.clear()
        selectionLiveData.postValue(selectedItems)
    }

    /**
     * 切换选择状态
     * @param item 要切换选择状态的项目
     */
    fun toggle(item: Track) {
        if (!selectedItems.contains(item)) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
        selectionLiveData.postValue(selectedItems)
    }

    /**
     * 将项目列表加入选择
     * @param items 要选择的项目列表
     * @param append 为true时先移除这些项目，再将其重新添加到末尾
     */
    fun setSelection(items: List<Track>, append: Boolean) {
        // Example: with [A, B, C] selected and items [A, D], append true gives [B, C, A, D];
        // append false gives [A, B, C, D].
        if (append) {
            selectedItems.removeAll(items)
        }
        // Checking before adding keeps duplicates out, even when items repeats a track.
        for (item in items) {
            if (!selectedItems.contains(item)) {
                selectedItems.add(item)
            }
        }
        selectionLiveData.postValue(selectedItems)
    }
}
