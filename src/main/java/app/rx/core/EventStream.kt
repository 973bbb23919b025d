package app.rx.core

/**
 * The app's stream of events: RxJava 2's Observable (its element types may be nullable, as the API services give
 * them); Retrofit's RxJava 2 adapter serves the services that return it.
 */
typealias EventStream<T> = io.reactivex.Observable<T>
