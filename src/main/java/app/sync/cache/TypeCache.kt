/*
 * Keeps one process-wide instance that stores TabItem objects keyed by their type and lazily
 * parses a ConfigList from a decoded JSON string with Gson. The config is parsed on first use by
 * findValueByType or getConfig and then reused; if parsing fails it stays null.
 */
package app.sync.cache

import app.crash.report.Logger
import app.sync.model.ConfigList
import app.tabs.newtab.item.TabItem
import com.google.gson.Gson
import strings.codec.StringDecoder

class TypeCache {

    companion object {
        private val sInstance by lazy { TypeCache() }

        init {
            StringDecoder.decode(byteArrayOf(), 46)
        }

        val instance: TypeCache
            get() = sInstance
    }

    val itemsByType by lazy { mutableMapOf<Int, TabItem>() }

    @get:JvmName("loadedConfig")
    private val config by lazy {
        val g = StringDecoder.decode(byteArrayOf(), 155)
        Logger.logInfo(StringDecoder.decode(byteArrayOf(), 125), StringDecoder.decode(byteArrayOf(), 95) + g)
        var l: ConfigList? = null
        try {
            l = Gson().fromJson<ConfigList>(g, ConfigList::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@lazy l
    }

    fun putItem(item: TabItem) {
        // An item whose type is already present replaces the earlier one.
        itemsByType[item.getType()] = item
    }

    fun findValueByType(type: Int): Int {
        // Returns 0 when the config is null, no entry has this type, or the matching value is
        // null; if several entries match, the first in list order wins.
        val value = config?.items?.find { it.type == type }?.value
        return value ?: 0
    }

    fun getConfig(): ConfigList? {
        return config
    }
}
