package app.auth.session.refresh

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

// The steps of the online config fetch (OnlineConfigFetch).

/** The snapshot of a config answer; an answer with no body fails the fetch. */
object ConfigDataMapper : Function<CacheInfo<ConfigSnapshot>?, ConfigSnapshot> {
    override fun apply(response: CacheInfo<ConfigSnapshot>): ConfigSnapshot =
        response.body() ?: throw IllegalStateException("config answer ${response.code()} has no body")
}

/** Keeps the fetched snapshot in [result] and hands it on. */
class ConfigCapture(private val result: Ref.ObjectRef<Any?>) : Function<ConfigSnapshot, ObservableSource<ConfigSnapshot>> {
    override fun apply(snapshot: ConfigSnapshot): ObservableSource<ConfigSnapshot> {
        result.element = snapshot
        return Observable.just(snapshot)
    }
}

/** Takes the kept snapshot as the session. */
class ConfigFetchResultHandler(private val result: Ref.ObjectRef<Any?>) : (Any) -> Unit {
    override fun invoke(item: Any) {
        val snapshot = (result.element ?: item) as ConfigSnapshot
        SessionManager.onSession(snapshot)
    }
}

/** Logs a failed fetch. */
object ConfigFetchErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        SessionManager.getLogger().error(error, "config fetch failed")
    }
}

/** Logs that the snapshot is stored. */
object CacheSaveCompleteHandler : () -> Unit {
    override fun invoke() {
        SessionManager.getLogger().log("config stored")
    }
}

/** RxJava's four-callback doOnEach (private in the library), in the form the fetch calls it. */
fun <T> Observable<T>.doOnEach(
    onNext: io.reactivex.functions.Consumer<in T>,
    onError: io.reactivex.functions.Consumer<in Throwable>,
    onComplete: io.reactivex.functions.Action,
    onAfterTerminate: io.reactivex.functions.Action
): Observable<T> = doOnNext { onNext.accept(it) }.doOnError(onError).doOnComplete(onComplete).doAfterTerminate(onAfterTerminate)
