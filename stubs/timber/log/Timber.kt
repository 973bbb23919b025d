// Stand-in for Timber (com.jakewharton.timber:timber, not in the local Maven repository): the members the app calls,
// logging through android.util.Log under the tag set by tag().
package timber.log

import android.util.Log

object Timber {
    /** A logger that writes under one tag. */
    class Tree(private val tag: String) {
        fun i(message: String?) {
            Log.i(tag, message ?: "")
        }
    }

    @JvmStatic
    fun tag(tag: String): Tree = Tree(tag)
}
