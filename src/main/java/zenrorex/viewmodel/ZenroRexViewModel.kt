/*
 * Keeps the groups and, on each rebuildItems call, publishes a flattened row list and a summed
 * total through LiveData; the listeners call it after every toggle.
 */
package zenrorex.viewmodel

import androidx.lifecycle.MutableLiveData
import ui.binding.base.BaseViewModel
import app.model.Track
import app.config2.ConfigEntry

class ZenroRexViewModel : BaseViewModel() {
    private val groupList: MutableList<ConfigEntry> by lazy {
        arrayListOf<ConfigEntry>()
    }
    val itemsLiveData = MutableLiveData<List<Any>>()
    val totalSizeLiveData = MutableLiveData<Long>()

    /**
     * 重建列表
     */
    fun rebuildItems() {
        // A group's children follow it only while the group is enabled: enabled A with a1, a2 and
        // disabled B give [A, a1, a2, B].
        val dict = arrayListOf<Any>()
        var total = 0L
        getGroups().forEach {
            dict.add(it)
            it.items?.apply {
                if (it.enabled) {
                    dict.addAll(this)
                }
                // Enabled children add to the total even when they are left out of the list.
                forEach { track ->
                    if (track.enabled) {
                        total += track.owner.position //更新总计大小
                    }
                }
            }
        }
        itemsLiveData.value = dict
        totalSizeLiveData.value = total
    }

    fun getGroups(): MutableList<ConfigEntry> {
        return groupList
    }

    //列表大小求和
    fun totalSize(list: List<Track>): Long {
        var size = 0L
        list.forEach {
            size += it.size
        }
        return size
    }
}
