/*
 * When invoked, refreshes the preview activity's counter label from its position and item count,
 * and the detail label from the current item's size when one is known.
 */
package app.gallery.preview

import app.gallery.preview2.PreviewActivity
import com.common.core.utils.format.size.TextFormatter
import strings.codec.StringDecoder as StringBuilderFactory

class PageInfoCoroutine(val activity: PreviewActivity) {
    operator fun invoke() {
        // This early return also keeps items[position] below from indexing an empty list.
        if (activity.items.isEmpty()) {
            return
        }

        val infoText = activity.binding.infoText
        // The counter is 1-based: position 2 of 10 items appends 3/10.
        infoText.text = StringBuilderFactory.create(byteArrayOf(), 68, infoText)
            .append(activity.position + 1)
            .append('/')
            .append(activity.items.size)
            .toString()

        activity.items[activity.position].sizeBytes?.let { size ->
            val length = size.toLong()
            val total = TextFormatter.formatSize(length)
            val units = TextFormatter.sizeUnit(length)
            // The number and the unit are joined with no space between them.
            activity.binding.detailText.text = "$total$units"
        }
    }
}
