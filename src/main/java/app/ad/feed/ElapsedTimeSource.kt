/*
 * One-shot source that takes a time difference, stores it in Constants.sharedKey after a decoded
 * prefix, then emits it once and completes, unless the subscriber has already disposed.
 */
package app.ad.feed

import strings.codec.StringDecoder as ByteStringDecoder

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

object ElapsedTimeSource : ObservableOnSubscribe<Long> {
    override fun subscribe(emitter: ObservableEmitter<Long>) {
        val currentTimeMillis = System.currentTimeMillis()
        // The two clock reads are back to back, so the difference is normally zero or a few
        // milliseconds.
        val elapsedTime = System.currentTimeMillis() - currentTimeMillis
        Constants.sharedKey.put(ByteStringDecoder.decode(byteArrayOf(), 157) + elapsedTime)

        val emitterImpl = emitter
        if (!emitterImpl.isDisposed) {
            emitterImpl.onNext(elapsedTime)
            emitterImpl.onComplete()
        }
    }
}
