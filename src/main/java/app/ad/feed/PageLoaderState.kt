/*
 * Mutable holder whose strings start empty, whose loaded flag starts false and whose page store
 * starts null until set.
 */
package app.ad.feed

import android.content.Context
import app.config.remote.TextWrapper

class PageLoaderState(
    var context: Context,
    var callback: ItemClickListener
) {
    var label: String = ""
    var token: String = ""
    var loaded: Boolean = false
    var pageStore: TextWrapper? = null
}
