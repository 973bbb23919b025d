package app.ad.feed

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * The lists of posts that ApiHolder keeps waiting (pendingLists). Nothing in the first commit hands it a list, so
 * the stream ends without one.
 */
object PostListSource : ObservableOnSubscribe<List<PostData>> {
    override fun subscribe(emitter: ObservableEmitter<List<PostData>>) {
        if (!emitter.isDisposed) {
            emitter.onComplete()
        }
    }
}
