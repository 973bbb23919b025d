/*
 * Forwards each non-null Result2 emission as a host.initSdk call with a decoded string.
 */
package app.route.util

import app.model.Result2
import strings.codec.StringDecoder
import androidx.lifecycle.Observer as ValueObserver

class NullCheckObserver<T>(private val host: SdkPrepareHelper) : ValueObserver<Result2<T>?> {
    override fun onChanged(it: Result2<T>?) {
        // Null emissions are dropped, and the result's contents are never read.
        if (it != null) {
            host.initSdk(StringDecoder.decode(byteArrayOf(), 51))
        }
    }
}
