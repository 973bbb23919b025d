package app.store

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** A store of the latest event: [accept] publishes one, [observe] gives the latest and those that follow. */
class Store<T : Any>(initial: T) {
    private val subject = BehaviorSubject.createDefault(initial)

    val value: T get() = subject.value!!

    fun accept(event: T) = subject.onNext(event)

    fun observe(): Observable<T> = subject
}
