/*
 * Removes a media item from the gallery activity on the main thread and pushes the shorter list to
 * both the thumbnail and gallery adapters. It then records a screen view and refreshes the size
 * label and selection. With no selected items the label shows fixed text. Otherwise it shows a
 * prefix followed by the summed size in two formats, and that size part is coloured.
 */
package app.gallery.preview

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.base.common.util.file.size.TextFormatter
import app.bootstrap.ListenerDispatcher
import app.gallery.preview.media.MediaItem
import gallery.main.ui.GalleryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GalleryActivity.removeItem(item: MediaItem) {
    // Every step touches views or adapters, so the whole body runs on Dispatchers.Main whatever
    // dispatcher the caller uses.
    withContext(Dispatchers.Main) {
        this@removeItem.mediaItems.remove(item)
        GalleryActivity.updateAfterRemove(this@removeItem)
        GalleryActivity.getThumbnailAdapter(this@removeItem).submitList(this@removeItem.mediaItems)
        GalleryActivity.getGalleryAdapter(this@removeItem).submitList(this@removeItem.mediaItems)
        // After submitting, both adapters are also told to rebind everything.
        GalleryActivity.getGalleryAdapter(this@removeItem).notifyDataSetChanged()
        GalleryActivity.getThumbnailAdapter(this@removeItem).notifyDataSetChanged()
        ListenerDispatcher.onScreenView(
            o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 179)
        )
        selectedItems.add(item)
        if (selectedItems.isEmpty()) {
            getBinding().sizeText.setText(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 183)
            )
        } else {
            // Sizes are summed as a Long. For example, items of 1500 and 2500 bytes give 4000,
            // which is passed to both formatters.
            var totalSize = 0L
            for (selectedItem in selectedItems) {
                totalSize += selectedItem.size
            }
            val formatter = TextFormatter.formatSize(totalSize)
            val shortFormat = TextFormatter.formatSizeShort(totalSize)
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 149))
            val formatted = "$formatter$shortFormat"
            val color = Color.parseColor(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 22))
            val spannableInner = SpannableStringBuilder()
            spannableInner.append(formatted)
            // The span covers the whole inner builder, so only the size text is coloured, not the
            // prefix appended before it.
            spannableInner.setSpan(
                ForegroundColorSpan(color),
                0,
                spannableInner.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableBuilder.append(spannableInner)
            getBinding().sizeText.setText(spannableBuilder)
        }
        refreshSelection()
    }
    return
}
