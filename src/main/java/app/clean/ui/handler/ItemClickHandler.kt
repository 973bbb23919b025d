/*
 * Handles a tap on a content item in three steps: it stores the item's extra payload in the shared
 * DataCache, navigates through Router with the item type and the fragment's cleanType as int
 * extras, and then sends one analytics event, but only for item types 2, 3 and 4. Each of those
 * three branches reports its own event name, while all of them pick the tag from cleanType in the
 * same way. The call returns Unit whatever the type.
 */
package app.clean.ui.handler

import app.model.state.ContentItem
import app.ui.tracking.AnalyticsReporter
import app.common.base.store.cache.DataCache
import app.router.core.api.launcher.Router
import strings.codec.StringDecoder as ByteDecoder
import com.vellafen.module.tx.TxCleanFragment
import kotlin.jvm.internal.Lambda
import strings.codec.StringDecoder as TextDecoder

/**
 * 条目点击处理器。
 * 
 * <p>用户点击某个条目时，缓存该条目的数据，按条目类型进行路由跳转，
 * 并按类型上报统计。</p>
 * 
 */
class ItemClickHandler(
    /** 宿主 Fragment 引用。 */
    @JvmField val fragment: TxCleanFragment,
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        val item = value as ContentItem

        // 缓存单例按需创建后，写入条目数据
        if (DataCache.instance == null) {
            // The cache singleton is created on the first tap and reused on later taps.
            DataCache.instance = DataCache(null)
        }
        val cache = DataCache.instance!!
        val key = TextDecoder.decode(byteArrayOf(), 112)
        // extra is force-unwrapped, so an item with a null extra throws here, before any
        // navigation or reporting.
        cache.put(key, item.extra!!)

        // 按条目类型跳转
        Router.getInstance()
            .build(TextDecoder.decode(byteArrayOf(), 37))
            .withInt(
                TextDecoder.decode(byteArrayOf(), 132),
                item.type,
            )
            .withInt(
                TextDecoder.decode(byteArrayOf(), 74),
                fragment.cleanType,
            )
            .navigation()

        // 按类型上报附加统计
        when (item.type) {
            // For example, type 3 with cleanType 4 reports the type-3 event with the scene-4 tag,
            // and a cleanType of 1 falls back to the else tag. Types outside 2 to 4 skip reporting
            // altogether.
            2 -> {
                val scene = fragment.cleanType
                val event = ByteDecoder.decode(byteArrayOf(), 232)
                val tag = when (scene) {
                    2 -> TextDecoder.decode(byteArrayOf(), 118)
                    4 -> ByteDecoder.decode(byteArrayOf(), 157)
                    else -> ByteDecoder.decode(byteArrayOf(), 89)
                }
                AnalyticsReporter.report(
                    event,
                    tag,
                )
            }
            3 -> {
                val scene = fragment.cleanType
                val event = ByteDecoder.decode(byteArrayOf(), 14)
                val tag = when (scene) {
                    2 -> TextDecoder.decode(byteArrayOf(), 118)
                    4 -> ByteDecoder.decode(byteArrayOf(), 157)
                    else -> ByteDecoder.decode(byteArrayOf(), 89)
                }
                AnalyticsReporter.report(
                    event,
                    tag,
                )
            }
            4 -> {
                val scene = fragment.cleanType
                val event = ByteDecoder.decode(byteArrayOf(), 207)
                val tag = when (scene) {
                    2 -> TextDecoder.decode(byteArrayOf(), 118)
                    4 -> ByteDecoder.decode(byteArrayOf(), 157)
                    else -> ByteDecoder.decode(byteArrayOf(), 89)
                }
                AnalyticsReporter.report(
                    event,
                    tag,
                )
            }
        }
        return Unit
    }
}
