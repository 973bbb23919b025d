/*
 * Contract for icon suppliers: loading entries, resolving drawables by type, and checking
 * availability.
 */
package cleanup.icon.source

import cleanup.icon.model.IconItem

interface IconSource {
    suspend fun isAvailable(items: List<IconItem>): Boolean//检查是否可用，返回是否可用
    fun getIconRes(type: Int): Int//根据类型返回图标资源
    suspend fun loadItems(): List<IconItem>//加载图标列表，返回IconItem列表
}
