/*
 * Handles a click by showing an action sheet whose first callback removes the current preview item
 * from the cache repository; its second callback does nothing.
 */
package app.gallery.preview

import android.view.View
import strings.codec.StringDecoder as ByteStringDecoder
import app.cache.repo.CacheRepository
import app.gallery.preview2.PreviewActivity

class ActivityFinishClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.showActionSheet(
            ByteStringDecoder.decode(
                "".toByteArray(),
                12
            ),
            {
                // Reads the item at the activity's current position when the callback runs, not
                // when the click happened.
                val item = activity.items[activity.position]
                CacheRepository.getInstance().remove(item)
            },
            { },
        )
    }
}
