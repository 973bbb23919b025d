/*
 * Adds one integer extra, 2, to an ARouter Postcard under a decoded key.
 */
package app.cooling.card

import strings.codec.StringDecoder as ByteStringDecoder
import com.alibaba.android.arouter.facade.Postcard

object RouteParamsLambda : Function1<Postcard, Unit> {
    override fun invoke(it: Postcard) {
        it.withInt(ByteStringDecoder.decode(byteArrayOf(), 65), 2)
    }
}
