/*
 * Emits a single DetailRequest built from a RefreshFragment. The request takes the fragment's
 * activity, loaded flag and token. When the download service holder reports availability, it also
 * gets a LoaderConfig wrapping that holder. After a log line, the request is configured in apply
 * and then handed to the emitter.
 */
package app.ad.feed

import strings.codec.StringDecoder
import app.common.log.Logger.AdViewRegistry as AdLog
import app.ad.feed.LoaderConfig
import app.ui.ActivityHelper
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class DetailSource(@JvmField val fragment: RefreshFragment) :
    ObservableOnSubscribe<DetailRequest> {

    override fun subscribe(emitter: ObservableEmitter<DetailRequest>) {
        val logger = AdLog.defaultLogger()
        // Each byte is decoded against the one before it, the first one against a fixed key.
        logger.log(StringDecoder.decode(byteArrayOf(), 130))

        DetailRequest(
            fragment.activity,
            ActivityBinding(ActivityHelper.from(fragment.activity))
        ).apply {
            val available = fragment.downloadServiceHolder.isAvailable()
            loaded = fragment.loaded
            if (available) {
                pageStore = LoaderConfig(fragment.downloadServiceHolder)
            }
            token = fragment.token
        }.run {
            // Once the subscriber has disposed, neither onNext nor onComplete runs, so the
            // subscriber gets no item and no completion.
            if (!emitter.isDisposed) {
                emitter.onNext(this)
                emitter.onComplete()
            }
        }
    }
}
