/*
 * Pairs a Quota and a Version; data-class equality compares both.
 */
package app.cache.entry

data class EntryKey(
    val quata: Quota, val ver: Version
)
