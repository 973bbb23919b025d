/*
 * Tracks intent ids: assignId stamps an intent with a counter-based id in an extra, and remember
 * reads an id extra and returns it only the first time it is seen. Seen ids are kept newest-first
 * in recentList, with recentSet mirroring it for membership checks and acting as the lock for
 * both. After each new id, entries beyond MAX_SIZE are dropped from the tail.
 */
package app.intent.tracking

import android.content.Intent
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import app.common.log.Logger.AdViewRegistry

object IntentIdTracker {
    const val MAX_SIZE = 10
    val recentSet = HashSet<String>(32)
    val recentList = LinkedList<String>()
    /**
     * Seeded on first use with the current time modulo 65535, so it starts between 0 and 65534; a
     * seed of 16975 makes the first assigned id "16976".
     */
    val counter = lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }

    init {
        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 201)
        o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 5)
    }

    fun remember(intent: Intent): String {
        val id = intent.getStringExtra(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 61)) ?: ""
        if (id.isEmpty()) return oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 115)
        val shouldQueue = id.isNotEmpty() && !recentSet.contains(id)
        AdViewRegistry.getLogger(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 19))
            .debug(
                o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 9) + shouldQueue +
                    o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 32) + id
            )
        // An id already in recentSet yields an empty string instead of the id.
        if (!shouldQueue) return ""
        if (id.isNotEmpty()) {
            val list = synchronized(recentSet) {
                recentList.addFirst(id)
                recentSet.add(id)
                recentList
            }
            AdViewRegistry.getLogger(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 19))
                .debug(o00ooO00.o00ooOO0.ooO0oo.oO0oOo00.oO0oOo00.oO0oOo00.oO0oOo00(byteArrayOf(), 113) + id)
            if (list.size > MAX_SIZE) {
                // Drops the oldest ids until only MAX_SIZE remain
                synchronized(recentSet) {
                    while (recentList.size > MAX_SIZE) {
                        // addFirst puts new ids at the head, so pollLast takes the oldest one, and
                        // that id is removed from the set as well.
                        recentList.pollLast()?.let { recentSet.remove(it) }
                    }
                }
            }
        }
        return id
    }

    /** The tracker, in the form the activity launcher calls it. */
    val instance: IntentIdTracker get() = this

    fun assignId(intent: Intent): String {
        val id = counter.value.incrementAndGet().toString()
        intent.putExtra(oOOO0O0.OooO0oO.oO0oOo00.o00O0oO(byteArrayOf(), 56), id)
        return id
    }
}
