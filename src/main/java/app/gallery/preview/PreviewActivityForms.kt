package app.gallery.preview

import app.gallery.preview2.PreviewActivity
import com.drakeet.multitype.MultiTypeAdapter

/** The preview page's companion helpers in the member call form its listeners use. */
fun PreviewActivity.showActionSheet(title: String, listener: () -> Unit, listener2: () -> Unit) =
    PreviewActivity.showActionSheet(this, title, listener, listener2)

fun PreviewActivity.launchInScope() = PreviewActivity.launchInScope(this)

/** The pager adapter's items, set in the call form the preview's list observer uses. */
internal fun MultiTypeAdapter.setData(list: List<Any>) {
    items = list
}
