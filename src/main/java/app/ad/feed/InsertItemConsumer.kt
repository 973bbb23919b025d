package app.ad.feed

import app.network2.ValueHolder
import app.startup.tasks.ConfigTags
import app.model.Consumer

class InsertItemConsumer<T>(
    val list: DrawItemHolder,
    val position: Int
) : Consumer<T> {
    override fun accept(t: T) {
        val adItem = t as AdItem

        val message = byteArrayOf()
        for (i in 23 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        message[0] = (message[0].toInt() xor 0).toByte()
        ConfigTags.tag.d(String(message, Charsets.UTF_8))

        val currentItems = list.feedItems.value!!
            .value
            ?: emptyList()

// 2. 将元列表转换为可修改的 MutableList
        val mutableList = currentItems.toMutableList()

        if (position < mutableList.size) {
            // 在指定位置插入元素
            mutableList.add(position, adItem)

        }
        list.feedItems.oOOO0O0(ValueHolder.Success(mutableList))
    }
}
