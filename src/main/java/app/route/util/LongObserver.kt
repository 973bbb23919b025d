/*
 * Every emitted Long, null included, makes host.initSdk run with a decoded string; the value
 * itself is ignored.
 */
package app.route.util

import strings.codec.StringDecoder
import androidx.lifecycle.Observer as ValueObserver

class LongObserver<T>(private val host: SdkPrepareHelper) : ValueObserver<Long> {
    override fun onChanged(it: Long?) {
        host.initSdk(StringDecoder.decode(byteArrayOf(), 93))
    }
}
