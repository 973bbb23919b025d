package app.feed.adapter

import app.ad.feed.BaseItem
import app.config.FeatureFlags
import kotlin.reflect.KClass

class FeedAdapterFactory {

    fun chooseAdapter(item: BaseItem): KClass<*> {
        val size = item.items.size
        if (size > 1) {
            return FeedImagesAdapter::class
        }
        // Decode the XOR-chained name in place before the lookup
        val bytes = byteArrayOf()
        var i = 11
        while (i >= 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            i--
        }
        bytes[0] = (132 xor bytes[0].toInt()).toByte()
        val on = FeatureFlags.instance.isEnabled(String(bytes, Charsets.UTF_8), false)
        if (!on) {
            return FeedAdapter::class
        }
        return ImageFeedAdapter::class
    }
}
