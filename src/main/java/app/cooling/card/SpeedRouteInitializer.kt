package app.cooling.card

import codec.bytes.ByteStringDecoder
import com.alibaba.android.arouter.facade.Postcard

object SpeedRouteInitializer : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withInt(ByteStringDecoder.decode(byteArrayOf(), 103), 4)
    }
}
