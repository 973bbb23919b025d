/*
 * On click, runs a deletion job for the current preview item in the background. Then, on the main
 * thread, it removes the item from the cache repository, posts a true flag event and shows an
 * action sheet with empty callbacks.
 */
package app.gallery.preview

import android.view.View
import app.cache.repo.SerialDispatcher
import app.cache.repo.ValueHolder
import app.media.cleanup.ItemWrapper
import app.media.cleanup.SingleItemDeleteJob
import app.cache.repo.CacheRepository
import app.util.flags.BoolWrapper
import app.gallery.preview2.PreviewActivity
import strings.codec.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messaging.event.bus.EventCenter

class PreviewLoadClickListener(private val activity: PreviewActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The work is launched in GlobalScope, so the coroutine is not tied to the activity's
        // lifecycle.
        GlobalScope.launch {
            val executor = SerialDispatcher()
            // The item is taken from the activity's position when the coroutine starts running.
            val wrapper = ItemWrapper(activity.items[activity.position])
            val box = ValueHolder(wrapper.item)
            val command = SingleItemDeleteJob(box)
            // Each click creates a new SerialDispatcher, and the item is wrapped twice before the
            // job is dispatched.
            executor.dispatch(command)

            // Switching to the main thread means the removal, the event post and the action sheet
            // all run after dispatch returns.
            withContext(Dispatchers.Main) {
                val item = activity.items[activity.position]
                CacheRepository.getInstance().remove(item)
                EventCenter.getDefault().post(BoolWrapper(true))
                activity.showActionSheet(
                    StringDecoder.decode(byteArrayOf(), 64),
                    { },
                    { },
                )
            }
        }
    }
}
