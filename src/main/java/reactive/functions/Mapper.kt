package reactive.functions

/** A mapping step of a stream: RxJava 3's Function. */
typealias Mapper<T, R> = io.reactivex.rxjava3.functions.Function<T, R>
