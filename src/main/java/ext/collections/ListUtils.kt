package ext.collections

/** Collection helpers in the call form the news list uses. */
object ListUtils {
    /** A new mutable list (an ArrayList) with the collection's items in order. */
    @JvmStatic
    fun toMutableList(collection: Collection<*>): MutableList<Any?> = ArrayList(collection)
}
