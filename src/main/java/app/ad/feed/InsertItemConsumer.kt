/*
 * Inserts a received ad item into the holder's current feed list at a fixed position, then
 * republishes the list as a success value.
 */
package app.ad.feed

import strings.codec.StringDecoder
import app.network2.ValueHolder
import app.startup.tasks.ConfigTags
import app.model.Consumer

class InsertItemConsumer<T>(
    val list: DrawItemHolder,
    val position: Int
) : Consumer<T> {
    override fun accept(t: T) {
        val adItem = t as AdItem

        ConfigTags.tag.d(StringDecoder.decode(byteArrayOf(), 0))

        // The non-null assertion throws if feedItems holds no wrapper; a null inner value becomes
        // an empty list.
        val currentItems = list.feedItems.value!!
            .value
            ?: emptyList()

// 2. 将元列表转换为可修改的 MutableList
        val mutableList = currentItems.toMutableList()

        // When position is not below the size, for example 5 in a 5-item list, nothing is
        // inserted, but the copy is still published.
        if (position < mutableList.size) {
            // 在指定位置插入元素
            mutableList.add(position, adItem)

        }
        list.feedItems.setValue(ValueHolder.Success(mutableList))
    }
}
