/*
 * Picks which adapter class should display a feed item and returns the class itself, not an
 * instance. The item count is checked before the feature flag.
 */
package app.feed.adapter

import strings.codec.StringDecoder
import app.ad.feed.BaseItem
import app.config.FeatureFlags
import kotlin.reflect.KClass

class FeedAdapterFactory {

    fun chooseAdapter(item: BaseItem): KClass<*> {
        val size = item.items.size
        // More than one entry (for example 3) always gives FeedImagesAdapter; counts of 0 or 1
        // fall through to the flag check.
        if (size > 1) {
            return FeedImagesAdapter::class
        }
        // Decode the XOR-chained name in place before the lookup
        val on = FeatureFlags.instance.isEnabled(StringDecoder.decode(byteArrayOf(), 132), false)
        // The flag value decides between the plain and the image single-item adapters.
        if (!on) {
            return FeedAdapter::class
        }
        return ImageFeedAdapter::class
    }
}
