/*
 * Picks one feed entry at random, with each entry's chance set by its weight through
 * WeightedPicker; an empty list raises AdsException code 31, and any picker failure is rethrown as
 * code 32.
 */
package app.ads.report

import strings.codec.StringDecoder
import com.tz.gg.pipe.AdsException
import app.bootstrap.WeightedPicker
import app.config.remote.RemoteConfig.FeedEntry

internal object AdSelector {

    @JvmStatic
    fun selectHighest(list: List<FeedEntry>): FeedEntry {
        if (list.isEmpty()) {
            throw AdsException(
                31, StringDecoder.decode(
                    byteArrayOf(), 251)
            )
        }

        val picker = WeightedPicker<FeedEntry>()
        for (item in list) {
            picker.add(WeightedPicker.WeightedItem(item), item.weight)
        }

        try {
            return picker.pick().value
        } catch (e: Exception) {
            // The picker's exception message becomes the AdsException text, and a null message
            // becomes the text "null".
            throw AdsException(32, e.message.toString())
        }
    }
}
