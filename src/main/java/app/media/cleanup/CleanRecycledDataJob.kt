/*
 * Deletes recycle-bin records past a seven-day limit on a background IO coroutine. doJob opens the
 * gallery DAO through a RecycledRepository and loads every record. For each expired one it deletes
 * the file by title, then the database row. If at least one record was removed, the count is sent
 * as a string together with the ListenerDispatcher instance. doJob returns true at once, before
 * any of this work finishes.
 */
package app.media.cleanup

import android.util.Log
import app.bootstrap.ListenerDispatcher
import app.cache.repo.Switchable
import app.gallery.viewmodel.RecycledRepository
import app.net.wifi.ColorUtils.AnimationHelper.TextFormatter
import app.ui.spans.DayCounter
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CleanRecycledDataJob : Switchable {
    override fun doJob(): Boolean {
        val repository = GalleryDataBase.databaseLazy.value.galleryDao().let {
            RecycledRepository(it)
        }
        GlobalScope.launch(Dispatchers.IO) {
            val list = repository.dao.getAll()
            Log.d(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 109),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 165) + list.size
            )
            var count = 0
            list.forEach {
                // The test is strictly greater than 7, so a daysSince value of 7 keeps the record
                // and 8 deletes it.
                if (DayCounter.daysSince(it.expiresAt) > 7) {
                    Log.d(
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 182),
                        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 112) + it.title
                    )
                    count++
                    TextFormatter.delete(it.title)
                    repository.delete(it)
                }
            }
            // An empty list or no expired records skips the dispatch, so a zero count is never
            // reported.
            if (count > 0) {
                val countText = count.toString()
                val params = o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oo0o0oo0(byteArrayOf(), 25, countText)
                params.put(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 23), countText)
                val dispatcher = ListenerDispatcher.instance
                o00ooO00.o00ooOO0.o00ooO00.oO0oOo00.oO0oOo00.oooOO0o0(byteArrayOf(), 65, dispatcher, params)
            }
        }
        return true
    }
}
