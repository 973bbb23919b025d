/*
 * Tracks usage counters; day defaults to construction-time epoch milliseconds, quota 50.
 */
package app.cache.entry

import java.util.Date

data class Quota (
    val day: Long = Date().time,
    val quota: Int = 50,
    var used: Int = 0,
    var hits: Int = 0,
    var misses: Int = 0
)
