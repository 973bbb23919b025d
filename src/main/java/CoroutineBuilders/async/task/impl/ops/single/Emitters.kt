package CoroutineBuilders.async.task.impl.ops.single

/** A stream of one value (RxJava's ObservableJust). */
typealias ValueEmitter<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableJust<T>

/** A stream that fails with the error its supplier gives (RxJava's ObservableError). */
typealias ErrorEmitter<T> = io.reactivex.rxjava3.internal.operators.observable.ObservableError<T>
