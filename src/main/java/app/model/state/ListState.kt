/*
 * Holds one page of scan results, where it starts, its size, and whether more follow.
 */
package app.model.state

data class ListState(
    var offset:Long=0,
    var size:Long=0,
    var items: MutableList<ScanResult>?=null,
    var hasMore: Boolean = false
)
