package app.home.data

import app.config2.AdBaseLoader
import app.config2.DefaultUpdateInfo
import app.config2.UpdateInfo

/**
 * The home page's function cards: the menu's items, the cached card lists (with their defaults), the ad cards and
 * each function's icon.
 */
interface HomeDataSource {
    suspend fun getMenuItems(): List<UpdateInfo>

    suspend fun saveItems(list: List<UpdateInfo>): Boolean

    suspend fun getExtraItems(): List<UpdateInfo>?

    suspend fun cacheItems(list: List<UpdateInfo>): Boolean

    suspend fun loadMenuCache(): List<DefaultUpdateInfo>

    suspend fun loadMenuCacheAlt(): List<DefaultUpdateInfo>

    suspend fun loadAdCache(): List<AdBaseLoader>

    fun getIconRes(id: Int): Int
}
