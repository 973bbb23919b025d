/*
 * Runs a scan on the IO dispatcher using state held by a FileCleaner. It publishes a Settings2
 * session with capacity 100, gathers Tiles from each searcher in items into a Collection2 attached
 * to that session, then republishes the session with capacity 102. The cancelled flag gates entry,
 * is set during searching and is cleared only when the full pass finishes.
 */
package app.junk.scan

import kotlinx.coroutines.Dispatchers
import android.util.Log
import app.bootstrap.ListenerDispatcher as SharedDispatcher
import app.model.Collection2
import app.model.Settings2
import app.model.Tile
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type, so an instance can be invoked like a lambda from a
 * coroutine.
 */
class ScanCoroutine(
    private val holder: FileCleaner
) : suspend () -> Unit {
    override suspend fun invoke() = withContext(Dispatchers.IO) {
        val session = Settings2()
        with(holder) {

            session.capacity = 100
            queue.insert(session)
            Log.d(
                oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 185),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 10)
            )
            SharedDispatcher.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 110))
            val tracker = Collection2(lastUpdated = 0L, tracks = ArrayList())
            session.config = tracker
            // A missing or empty list, or a cancelled flag that is already true, ends the run with
            // enqueueCompleted and returns before the capacity 102 step, leaving cancelled
            // unchanged.
            if (items.isNullOrEmpty()) {
                Log.d(
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 39),
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 185)
                )
                enqueueCompleted(session)
                return@withContext
            } else if (cancelled.get()) {
                enqueueCompleted(session)
                Log.d(
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 90),
                    oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 239)
                )
                return@withContext
            }

            items?.let {
                it.forEach { searcher ->
                    if (running.get()) {
                        cancelled.set(true)
                        // Each found item is collected, its size added to the total and progress reported
                        if (searcher.search { position ->
                                (tracker.tracks as MutableList<Tile>?)?.add(position)
                                // lastUpdated accumulates the position values of found tiles; for
                                // example, tiles with 10 and 30 leave it at 40.
                                tracker.lastUpdated += position.position
                                enqueueFailed(session)
                            }) {
                            enqueueFailed(session)
                            // A true result from search triggers another enqueueFailed and a 100
                            // ms suspension before the next searcher.
                            delay(100)
                        }
                    }
                }
            }
            session.capacity = 102
            queue.insert(session)
            Log.d(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 18),
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 46)
            )
            SharedDispatcher.instance.onScreenView(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 235))
            cancelled.set(false)
        }
    }
}
