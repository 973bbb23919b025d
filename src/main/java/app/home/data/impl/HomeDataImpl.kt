/*
 * Supplies the home screen's function cards by mapping fixed id lists to UpdateInfo,
 * DefaultUpdateInfo or IconItem entries, with each isShown flag taken from a hard-coded hidden
 * set. Lists are stored as Gson JSON in the secondary-screen config's key-value store and read
 * back from it. Each suspend method that touches storage first switches to Dispatchers.IO. Reads
 * fall back to default ids when the stored string is empty, cannot be parsed or holds an empty
 * list, so callers always get a non-null list. getIconRes turns those ids into drawables.
 */
package app.home.data.impl

import app.config2.AdBaseLoader
import app.config2.DefaultUpdateInfo
import app.config2.UpdateInfo
import app.home.R
import app.home.data.HomeDataSource
import app.log.PrefUtils
import app.storage.LanguageUtils
import cleanup.icon.model.IconItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import strings.codec.StringDecoder as TextDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.codec.StringDecoder

/**
 * Home页功能卡片数据实现
 * 
 * 列表经 Gson 序列化后存取于本地键值存储，
 * 读取失败或为空时使用硬编码的默认功能 id。
 * 
 */
class HomeDataImpl : HomeDataSource 
{

    // 硬编码不显示列表
    private fun isShown(itemId: Int): Boolean 
    {
        // The list is rebuilt on every call and searched linearly, so order and duplicates make no
        // difference. Example: isShown(21) is true because 21 is absent, while isShown(24) is
        // false.
        val hiddenIds = listOf(
            211,
            711,
            111,
            311,
            411,
            511,
            611,
            811,
            10,
            1,
            6,
            16,
            24,
            2,
            22,
            25,
            26
        )
        return itemId !in hiddenIds
    }

    /**
     * 获取菜单列表
     * 
     * 直接返回硬编码列表，不读取缓存
     */
    override suspend fun getMenuItems(): List<UpdateInfo> = withContext(Dispatchers.IO) 
    {
        // The returned list keeps this order. Every id here is in hiddenIds, so each item comes
        // out with isShown false.
        val rawList = listOf(
            2,
            611,
            1,
            311,
            22,
            16
        )
        
        // Only 611 and 311 reach the IconItem branch, because 411 is not in rawList. IconItem
        // values can go into the List<UpdateInfo> result because they are accepted as UpdateInfo.
        rawList.map {
            // 411、611、311 以 IconItem 表示
            if (it == 411 || it == 611 || it == 311) 
            {
                IconItem(id = it, isShown = isShown(it))
            } else {
                UpdateInfo(id = it, isShown = isShown(it))
            }
        }
    }

    override suspend fun saveItems(list: List<UpdateInfo>): Boolean = withContext(Dispatchers.IO)
    {
        // If Gson throws, an empty string is stored instead of JSON, and the method still returns
        // true.
        val json = try 
        {
            Gson().toJson(list)
        } 
        catch (e: Exception) 
        {
            e.printStackTrace()
            ""
        }
        
        // The key comes from StringDecoder at call time. Whatever was serialized, including the
        // empty fallback, overwrites the entry under that key.
        LanguageUtils.getSecondarylScreenconfig().schedulerLazy.encode(StringDecoder.decode(byteArrayOf(), 239), json)

        return@withContext true
    }
    
    /**
     * 获取额外项
     * 
     * @return 当前未提供，返回 null
     */
    override suspend fun getExtraItems(): List<UpdateInfo>? {
        // This always returns null without switching dispatchers, so callers must read null as no
        // extra items.
        return null
    }

    /**
     * 缓存卡片
     */
    override suspend fun cacheItems(list: List<UpdateInfo>): Boolean = withContext(Dispatchers.IO) 
    {
        // The list size is logged before serializing, so the log entry appears even if
        // serialization then fails.
        val tag = StringDecoder.decode(byteArrayOf(), 86)
        val message = StringDecoder.decode(byteArrayOf(), 196) + list.size
        PrefUtils.logger.log("$tag $message")
        val json = try {
            Gson().toJson(list)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        
        // The full JSON is logged before it is stored, and it is stored even when it is the empty
        // fallback.
        PrefUtils.log(TextDecoder.decode(byteArrayOf(), 169), TextDecoder.decode(byteArrayOf(), 130) + json)
        LanguageUtils.getSecondarylScreenconfig().schedulerLazy.encode(StringDecoder.decode(byteArrayOf(), 233), json)
        true
    }

    override suspend fun loadMenuCache(): List<DefaultUpdateInfo> = withContext(Dispatchers.IO) 
    {
        // A missing key yields the default empty string, which skips parsing and goes straight to
        // the default ids.
        val json = LanguageUtils.getSecondarylScreenconfig().schedulerLazy.decodeString(TextDecoder.decode(byteArrayOf(), 99), "")
        PrefUtils.log(StringDecoder.decode(byteArrayOf(), 3), TextDecoder.decode(byteArrayOf(), 80) + json)
        var list: List<DefaultUpdateInfo>? = null
        if (json.isNotEmpty()) 
        {
            val type = object : TypeToken<List<DefaultUpdateInfo>>() {}.type
            // Any exception from Gson or the cast is caught here and leaves list null, which the
            // fallback below then replaces.
            try 
            {
                val jsonType: Any = Gson().fromJson(json, type)
                list = jsonType as List<DefaultUpdateInfo>
            } 
            catch (e: Exception) 
            {
                e.printStackTrace()
            }
        }

        // Load default menu items if list is null or empty
        if (list == null || list.isEmpty()) 
        {
            // These defaults are used when nothing usable was cached. Checked against hiddenIds,
            // 21, 8, 23 and 4 come out shown, while 24 and 6 come out hidden.
            val defaultIds = listOf(
                24,
                21,
                8,
                23,
                6,
                4
            )
            list = defaultIds.map { 
                DefaultUpdateInfo(
                    id = it, 
                    isShown = isShown(it)
                ) 
            }
        }

        return@withContext list
    }

    override suspend fun loadMenuCacheAlt(): List<DefaultUpdateInfo> = withContext(Dispatchers.IO) {
        val json = LanguageUtils.getSecondarylScreenconfig().schedulerLazy.decodeString(TextDecoder.decode(byteArrayOf(), 162), "")
        PrefUtils.log(StringDecoder.decode(byteArrayOf(), 155), StringDecoder.decode(byteArrayOf(), 58) + json)
        var list: List<DefaultUpdateInfo>? = null
        // This is the same read-parse-fallback sequence as loadMenuCache, but it reads under its
        // own key.
        if (json.isNotEmpty())
        {
            val type = object : TypeToken<List<DefaultUpdateInfo>>() {}.type
            try
            {
                list = Gson().fromJson(json, type) as List<DefaultUpdateInfo>
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
        
        // The fallback here has only two ids. Both 26 and 25 are in hiddenIds, so both defaults
        // come out hidden.
        if (list == null || list.isEmpty()) {
            val defaultIds = listOf(
                26,
                25
            )
            list = defaultIds.map {
                DefaultUpdateInfo(
                    id = it,
                    isShown = isShown(it)
                )
            }
        }
        return@withContext list
    }

    override suspend fun loadAdCache(): List<AdBaseLoader> = withContext(Dispatchers.IO)
    {
        val json = LanguageUtils.getSecondarylScreenconfig().schedulerLazy.decodeString(StringDecoder.decode(byteArrayOf(), 246), "")
        PrefUtils.log(TextDecoder.decode(byteArrayOf(), 109), TextDecoder.decode(byteArrayOf(), 204) + json)
        var list: List<AdBaseLoader>? = null
        if (json.isNotEmpty()) 
        {
            val type = object : TypeToken<List<AdBaseLoader>>() {}.type
            try 
            {
                list = Gson().fromJson(json, type) as List<AdBaseLoader>
            } 
            catch (e: Exception) 
            {
                e.printStackTrace()
            }
        }
        // No default ads exist, so an empty ArrayList replaces null or an empty parse and the
        // result is never null.
        if (list == null || list.isEmpty())
        {
            list = ArrayList()
        }
        return@withContext list
    }

    // 按功能 id 返回对应图标
    override fun getIconRes(id: Int): Int 
    {
        // Any id not listed, such as 411 or 111, falls back to the same drawable as id 8.
        return when (id) 
        {
            1 -> R.drawable.ic_func_phone_speed
            2 -> R.drawable.ic_func_cool_down
            4 -> R.drawable.ic_func_network_speed
            24 -> R.drawable.ic_func_shortvideo
            21 -> R.drawable.ic_func_wechat
            6 -> R.drawable.ic_func_camera_check
            25 -> R.drawable.ic_func_qq
            23 -> R.drawable.ic_func_moblie_antivirus
            8 -> R.drawable.ic_func_esidual_clean 
            611 -> R.drawable.ic_func_typ_size
            311 -> R.drawable.ic_func_flow
            22 -> R.drawable.ic_func_power_save
            16 -> R.drawable.ic_func_caton_opt
            26 -> R.drawable.ic_func_signal_opt
            else -> R.drawable.ic_func_esidual_clean
        }
    }
}
