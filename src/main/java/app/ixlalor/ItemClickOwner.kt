package app.ixlalor

import android.content.Context
import android.widget.PopupWindow
import app.gallery.preview.media.ClipSettings
import app.gallery.widget.adapter.listener.OnItemClickListener

/** A gallery bucket list as its row click reads it: the bucket popup ([outer]) that shows it. */
class ItemClickOwner(val outer: BucketPopupWindow)

/** A popup that offers the gallery's buckets; the bucket picked in it goes to [mode]. */
class BucketPopupWindow(context: Context) : PopupWindow(context) {
    var mode: OnItemClickListener<ClipSettings>? = null
}
