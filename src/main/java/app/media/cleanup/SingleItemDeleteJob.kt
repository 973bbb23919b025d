/*
 * Handles one CacheRecord from the task's ValueHolder without launching a coroutine. A record with
 * a URL goes through MediaStoreHelper. Otherwise, one whose url starts with a fixed prefix goes
 * through MediaStoreWriter. Anything else, including non-CacheRecord values, is left untouched,
 * and doJob returns true in every case.
 */
package app.media.cleanup

import app.cache.model2.CacheRecord
import app.cache.repo.Switchable
import app.context.AppContext
import app.gallery.viewmodel.RecycledRepository
import app.media.scan.MediaStoreHelper
import app.media.scan.MediaStoreWriter
import com.vellafen.gallery.datebase.GalleryDataBase

class SingleItemDeleteJob(private val task: Switchable.ValueHolder) : Switchable {
    override fun doJob(): Boolean {
        val item = task.value
        if (item is CacheRecord) {
            // 写回媒体库后删除回收站记录
            if (item.hasUrl()) {
                // title!! throws if the title is null, before the row below is deleted.
                MediaStoreHelper().addToMediaStore(
                    AppContext.getAppContext(),
                    item.title!!
                )
                GalleryDataBase.databaseLazy.value.galleryDao().let {
                    RecycledRepository(it).delete(item)
                }
            } else if (item.url?.startsWith(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 41)) == true) {
                MediaStoreWriter().saveToMediaStore(
                    AppContext.getAppContext(),
                    item.title!!
                )
                GalleryDataBase.databaseLazy.value.galleryDao().let {
                    RecycledRepository(it).delete(item)
                }
            }
        }
        return true
    }
}
