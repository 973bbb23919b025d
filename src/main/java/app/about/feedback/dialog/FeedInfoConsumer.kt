/*
 * Prepares each AdRequest for the dialog: attaches a new FullNativeAdHolder parent and copies the
 * dialog's extra pair.
 */
package app.about.feedback.dialog

import app.ad.request.AdRequest
import app.model.Consumer
import app.ads.nativeview.FullNativeAdHolder

class FeedInfoConsumer<T>(@JvmField val dialog: OpenAdDialog) : Consumer<T> {
    override fun accept(target: T) {
        (target as AdRequest).parent = FullNativeAdHolder()
        val key = dialog.args.extraKey
        val value = dialog.args.extraValue
        // The extra is added only when both key and value are non-null and non-empty.
        if (!(key.isNullOrEmpty() || value.isNullOrEmpty())) {
            target.putExtra(key!!, value!!)
        }
    }

}
