/*
 * Holds one shared value, created by AdViewRegistry.create on first access to Constants.
 */
package app.ad.feed

import strings.codec.StringDecoder
import app.common.log.Logger.AdViewRegistry

object Constants {

    @JvmField
    val sharedKey = AdViewRegistry.create(StringDecoder.decode(byteArrayOf(), 94))
}
