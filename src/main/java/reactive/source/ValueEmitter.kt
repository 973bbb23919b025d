package reactive.source

/** RxJava's single-value emitter under the name the start-up tasks take it by. */
typealias ValueEmitter<T> = io.reactivex.rxjava3.core.SingleEmitter<T>
