package app.ad.feed

import app.common.StringDecoder
import app.registry.AdViewRegistry

object Constants {

    @JvmField
    val sharedKey = AdViewRegistry.create(StringDecoder.decode(byteArrayOf(), 94))
}
