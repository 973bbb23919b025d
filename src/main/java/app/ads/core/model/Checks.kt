package app.ads.core.model

/** A filter over ad positions: RxJava's Function under the ad layer's name. */
typealias Checks<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
