/*
 * Logs each ad result, passes its status on to the fragment's secondary consumer, and for one
 * status also sets the dismiss holder's container background to white.
 */
package app.ad.ui.dismiss

import app.ad.R
import app.ad.feed.DismissHolder
import app.ad.model.AdResult
import app.model.Consumer
import app.startup.tasks.ConfigTags
import strings.codec.StringDecoder as StringCodec

class AdStatusConsumer<T>(val presenter: UnlockRedPackFragment) : Consumer<AdResult<*>> {

    override fun accept(result: AdResult<*>) {
        ConfigTags.instance.getSecondTag().log(StringCodec.decode(byteArrayOf(), 224) + result)
        presenter.secondaryConsumer.accept(result.status)
        // Only the status with ordinal 3 changes the background, and the holder must then be a
        // DismissHolder or the cast throws.
        if (result.status.ordinal == 3) {
            (presenter.holder as DismissHolder).container.setBackgroundResource(R.color.OpenColorWhite)
        }
    }

}
