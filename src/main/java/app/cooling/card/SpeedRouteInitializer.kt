/*
 * Postcard initializer, usable as a plain function, that adds the int 4 under one fixed key.
 */
package app.cooling.card

import strings.codec.StringDecoder as ByteStringDecoder
import com.alibaba.android.arouter.facade.Postcard

object SpeedRouteInitializer : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(ByteStringDecoder.decode(byteArrayOf(), 103), 4)
    }
}
