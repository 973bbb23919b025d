/*
 * Keyed registry of OnlineWork whose LinkedHashMap keeps the order that OnlineTimeWorkAction runs
 * them in.
 */
package app.ntptime

import java.util.LinkedHashMap

object OnlineWorkRegistry {
    @JvmField
    val workers: LinkedHashMap<String, OnlineWork> = LinkedHashMap()

    fun register(key: String, work: OnlineWork) {
        // Re-registering a key swaps its work but keeps the key's original position.
        workers[key] = work
    }

    fun unregister(key: String) {
        workers.remove(key)
    }
}
