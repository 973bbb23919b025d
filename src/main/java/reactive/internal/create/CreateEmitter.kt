package reactive.internal.create

/** The emitter that RxJava's Single.create hands to its source, under the name the start-up tasks cast to. */
typealias CreateEmitter<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
