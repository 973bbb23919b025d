/*
 * Supplies the fixed set of eight tool icons. loadItems builds one IconItem for each type code,
 * from 111 up to 811. getIconRes maps those codes to drawables. The two are not joined here, so
 * callers pair them through each item's type.
 */
package cleanup.icon.provider

import cn.app.main.R.drawable as Drawables
import cleanup.icon.model.IconItem
import cleanup.icon.source.IconSource
import strings.codec.StringDecoder

class IconProvider: IconSource {//图标数据管理

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 252)//类加载时调用解码器，结果不使用
        }
    }

    override suspend fun loadItems(): List<IconItem> {//加载图标列表，返回IconItem列表
        val items = mutableListOf<IconItem>()
        // Each item gets only its type. Size, retryAllowed and dirty keep their defaults, and
        // iconRes stays 0.
        items.add(IconItem(type = 111))
        items.add(IconItem(type = 211))
        items.add(IconItem(type = 311))
        items.add(IconItem(type = 411))
        items.add(IconItem(type = 511))
        items.add(IconItem(type = 611))
        items.add(IconItem(type = 711))
        items.add(IconItem(type = 811))
        return items
    }

    /**
     * Returns false for every list, including an empty one.
     */
    override suspend fun isAvailable(items: List<IconItem>): Boolean = false//检查是否可用，返回是否可用


    override fun getIconRes(type: Int): Int {
        return when (type) {
            111 -> Drawables.cleanup_icon_tools_weather
            211 -> Drawables.cleanup_icon_tools_calendar
            311 -> Drawables.cleanup_icon_tools_flow
            411 -> Drawables.cleanup_icon_tools_parameter
            511 -> Drawables.cleanup_icon_tools_flashlight_open
            611 -> Drawables.cleanup_icon_tools_font
            711 -> Drawables.cleanup_icon_tools_alarm
            811 -> Drawables.cleanup_icon_tools_album
            else -> Drawables.cleanup_icon_tools_weather
        }
    }
}
