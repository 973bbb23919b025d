package app.bootstrap

import app.storage.files.PrefsStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** Stamps the current time under [key] when no time (over a second) is stored there yet. */
class KeyCompletableMapper(val key: String) : Function<Long, Completable> {

    override fun apply(storedMs: Long): Completable {
        if (storedMs > 1000L) {
            return Completable.complete()
        }
        return Completable.fromAction { PrefsStore.putLong(key, System.currentTimeMillis()) }
    }
}
