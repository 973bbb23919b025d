/*
 * Item click handler that copies a ClipSettings' subtitle and title onto the holder's activity,
 * adds a label chosen from its URL, then refreshes the activity.
 */
package app.gallery.preview

import android.view.View
import strings.codec.StringDecoder as ByteDecoder
import strings.codec.StringDecoder
import app.gallery.preview.media.ClipSettings
import ui.binding.BaseListAdapter

/**
 * Copies the tapped item's subtitle, label and title onto the picker
 * activity and refreshes it.
 */
class ItemSelectListener(val owner: PickerActivityHolder) : BaseListAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int, item: Any) {
        // The cast is unchecked, so an item that is not a ClipSettings throws ClassCastException.
        val clip = item as ClipSettings
        owner.activity.subtitle = clip.subtitle
        val activity = owner.activity
        // The prefix test runs before hasUrl, so a URL with that prefix gets the first label even
        // when hasUrl is also true.
        val label = when {
            clip.url.startsWith(ByteDecoder.decode(byteArrayOf(), 35)) -> StringDecoder.decode(byteArrayOf(), 170)
            clip.hasUrl() -> ByteDecoder.decode(byteArrayOf(), 5)
            else -> StringDecoder.decode(byteArrayOf(), 181)
        }
        activity.label = label
        owner.activity.caption = clip.title
        owner.activity.refresh()
    }
}
