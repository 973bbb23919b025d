/*
 * Maps a response wrapper to its data list, with an empty list in place of null.
 */
package app.ad.feed

import io.reactivex.rxjava3.functions.Function

object ListOrEmpty : Function<Any, Any> {
    override fun apply(it: Any): Any {
        val rsp = it as ResponseWrapper
        return rsp.data as List<*>? ?: emptyList<Any>()
    }
}
