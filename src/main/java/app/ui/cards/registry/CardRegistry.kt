/*
 * Keeps one shared map from card type to CardItem, reached through getInstance. Because items is
 * public and mutable, callers can also change it directly without putItem.
 */
package app.ui.cards.registry

import app.ui.cards.model.CardItem
import strings.codec.StringDecoder as StringCipher

class CardRegistry {

    // 按 type 保存卡片项，首次访问时才创建
    val items: MutableMap<Int, CardItem> by lazy {
        mutableMapOf<Int, CardItem>()
    }


    // 按 type 取出卡片项，未注册时返回 null
    fun getItem(i: Int): CardItem? {
        return items[i]
    }


    // 以卡片项的 type 作为键注册，已有同类型的会被覆盖
    fun putItem(item: CardItem) {
        items[item.type] = item
    }


    companion object {
        // CardRegistry 的单例，第一次访问时才创建
        private val registryLazy by lazy {
            CardRegistry()
        }

        init {
            // Runs once when the companion object is initialised, so before getInstance can
            // return.
            StringCipher.decode(byteArrayOf(), 18)
        }

        fun getInstance(): CardRegistry {
            return registryLazy
        }

    }

}
