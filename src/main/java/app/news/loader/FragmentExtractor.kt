/*
 * RxJava mapping function that casts each item to FragmentProvider and returns its fragment.
 */
package app.news.loader

import app.ui.state.FragmentProvider
import io.reactivex.rxjava3.functions.Function

class FragmentExtractor<T, R> : Function<Any, Any> {
    override fun apply(item: Any): Any {
       // Items that are not a FragmentProvider fail here with ClassCastException.
       return (item as FragmentProvider).getFragment()
    }

    companion object {
        @JvmField
        val INSTANCE = FragmentExtractor<Any, Any>()
    }
}
