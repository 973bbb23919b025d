/*
 * Mutable major/minor pair; timeStamp defaults to epoch milliseconds at construction.
 */
package app.cache.entry

data class Version(
    var major: Int = 0,
    var minor:Int = 0,
    var timeStamp:Long = System.currentTimeMillis(),
)
