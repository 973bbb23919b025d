/*
 * Permanently deletes one CacheRecord taken from the task's ValueHolder on an IO coroutine; any
 * other value type is ignored, and doJob returns true without waiting.
 */
package app.media.cleanup

import app.cache.model2.CacheRecord
import app.cache.repo.Switchable
import app.gallery.viewmodel.RecycledRepository
import app.net.wifi.ColorUtils.AnimationHelper.TextFormatter
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CompletelyDeleteJob(private val task: Switchable.ValueHolder) : Switchable {

    override fun doJob(): Boolean {
        val item = task.value
        if (item is CacheRecord) {
            GlobalScope.launch(Dispatchers.IO) {
                val isDelete = TextFormatter.delete(item.title)
                // The row is dropped only after the file delete succeeds, so a failed delete keeps
                // the record in the database.
                if (isDelete) {
                    GalleryDataBase.databaseLazy.value.galleryDao().let {
                        RecycledRepository(it).delete(item)
                    }
                }
            }
        }
        return true
    }
}
