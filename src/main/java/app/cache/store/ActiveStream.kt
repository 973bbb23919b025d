package app.cache.store

import io.reactivex.BackpressureStrategy

/**
 * The online API answers on RxJava 2 streams (the session's), while this store works on RxJava 3: mapping an answer
 * with an RxJava 3 function hands the stream over (through Reactive Streams) and maps it there.
 */
fun <T : Any, R : Any> io.reactivex.Observable<out T?>.map(
    mapper: io.reactivex.rxjava3.functions.Function<in T, out R>,
): io.reactivex.rxjava3.core.Observable<R> {
    @Suppress("UNCHECKED_CAST")
    val answers = (this as io.reactivex.Observable<T>).toFlowable(BackpressureStrategy.BUFFER)
    return io.reactivex.rxjava3.core.Observable.fromPublisher(answers).map(mapper)
}
